// Stand-in for the bokecc short-video SDK's EffectPeriod (a vendor AAR that no registry serves): an effect
// over a span of the video, in milliseconds.
package com.bokecc.shortvideo.specialeffect;

import com.bokecc.shortvideo.specialeffect.effect.BaseEffect;

public class EffectPeriod {

    public long startTime;
    public long endTime;
    public BaseEffect effect;

    public EffectPeriod(long startTime, long endTime, BaseEffect effect) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.effect = effect;
    }
}
