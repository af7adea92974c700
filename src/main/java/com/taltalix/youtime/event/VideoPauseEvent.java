/*
 * Mutable holder of one resource id, starting at 0 until setResId changes it.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class VideoPauseEvent implements Serializable {

    private int resId = 0;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
