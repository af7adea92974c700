// Stand-in for the bokecc short-video SDK's ShakeEffect (a vendor AAR that no registry serves): a named effect
// that the stand-in does not draw.
package com.bokecc.shortvideo.specialeffect.effect;

import android.content.Context;

public class ShakeEffect extends BaseEffect {

    public ShakeEffect(Context context) {
    }
}
