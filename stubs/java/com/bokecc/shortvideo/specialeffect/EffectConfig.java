// Stand-in for the bokecc short-video SDK's EffectConfig (a vendor AAR that no registry serves): which effect
// over which span, in milliseconds.
package com.bokecc.shortvideo.specialeffect;

import com.bokecc.shortvideo.specialeffect.effect.EffectType;

public class EffectConfig {

    public EffectType effectType;
    public long startTime;
    public long endTime;

    public EffectConfig(EffectType effectType, long startTime, long endTime) {
        this.effectType = effectType;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
