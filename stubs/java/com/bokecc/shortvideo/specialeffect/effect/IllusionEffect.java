// Stand-in for the bokecc short-video SDK's IllusionEffect (a vendor AAR that no registry serves): a named effect
// that the stand-in does not draw.
package com.bokecc.shortvideo.specialeffect.effect;

import android.content.Context;

public class IllusionEffect extends BaseEffect {

    public IllusionEffect(Context context) {
    }
}
