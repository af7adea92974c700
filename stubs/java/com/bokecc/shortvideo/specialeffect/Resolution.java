// Stand-in for the bokecc short-video SDK's Resolution (a vendor AAR that no registry serves): a size in pixels.
package com.bokecc.shortvideo.specialeffect;

public class Resolution {

    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
