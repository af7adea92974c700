/*
 * Immutable payload for one int height, fixed in the constructor with no setter.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class HeightEvent implements Serializable {
    private  int height;

    public HeightEvent(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
