// Stand-in for the bokecc short-video SDK's EffectType (a vendor AAR that no registry serves): the five effects
// and their factory.
package com.bokecc.shortvideo.specialeffect.effect;

import android.content.Context;

public enum EffectType {
    SHAKE, FLASH, ILLUSION, BURR, SCALE;

    public static BaseEffect createEffect(EffectType type, Object extra, Context context) {
        switch (type) {
            case SHAKE:
                return new ShakeEffect(context);
            case FLASH:
                return new FlashEffect(context);
            case ILLUSION:
                return new IllusionEffect(context);
            case BURR:
                return new BurrEffect(context);
            default:
                return new ScaleEffect(context);
        }
    }
}
