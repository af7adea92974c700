// Stand-in for the bokecc short-video SDK's EncoderSurface (a vendor AAR that no registry serves): the SDK
// draws effect frames into this surface with GL, which the stand-in can't do. makeCurrent binds the surface
// to the calling thread (as EGL does), so a DecoderOutputSurface set up on that thread hands it straight to
// the player: the video shows, without effects.
package com.bokecc.shortvideo.specialeffect;

import android.view.Surface;

public class EncoderSurface {

    private static final ThreadLocal<Surface> CURRENT = new ThreadLocal<>();

    private final Surface surface;

    public EncoderSurface(Surface surface) {
        this.surface = surface;
    }

    public void makeCurrent() {
        CURRENT.set(surface);
    }

    static Surface current() {
        return CURRENT.get();
    }

    public void setPresentationTime(long nsecs) {
    }

    public boolean swapBuffers() {
        return true;
    }

    public void release() {
        CURRENT.remove();
    }
}
