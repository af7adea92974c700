// Stand-in for the bokecc short-video SDK's DecoderOutputSurface (a vendor AAR that no registry serves): the
// SDK decodes into a texture and draws it with the effects, which the stand-in can't do. Its surface is the
// EncoderSurface made current on the setting-up thread, so the player draws straight to the screen; frames
// are paced at about 30 per second and drawn without effects.
package com.bokecc.shortvideo.specialeffect;

import android.view.Surface;

import com.bokecc.shortvideo.specialeffect.effect.BaseEffect;

public class DecoderOutputSurface {

    private volatile Surface surface;
    private volatile boolean running = true;

    public DecoderOutputSurface(BaseEffect baseEffect, EffectList effectList) {
    }

    public void setOutputResolution(Resolution resolution) {
    }

    public void setInputResolution(Resolution resolution) {
    }

    public void setupAll() {
        surface = EncoderSurface.current();
    }

    public Surface getSurface() {
        return surface;
    }

    public void awaitNewImage() throws InterruptedException {
        if (!running) {
            throw new InterruptedException("stopped");
        }
        Thread.sleep(33);
    }

    public void drawImage(long presentationTimeNs) {
    }

    public void stopRun() {
        running = false;
    }
}
