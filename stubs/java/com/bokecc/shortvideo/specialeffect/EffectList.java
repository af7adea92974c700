// Stand-in for the bokecc short-video SDK's EffectList (a vendor AAR that no registry serves): the effect
// periods of a video, newest last.
package com.bokecc.shortvideo.specialeffect;

import java.util.ArrayList;
import java.util.List;

public class EffectList {

    private final List<EffectPeriod> periods = new ArrayList<>();

    public void putEffect(EffectPeriod period) {
        periods.add(period);
    }

    /** Drops the newest period. */
    public void removeEffect() {
        if (!periods.isEmpty()) {
            periods.remove(periods.size() - 1);
        }
    }
}
