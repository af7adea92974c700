/*
 * Carries a progress value, an int type and an optional cover string as one immutable payload;
 * with no setters, the values are fixed at construction.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class BarEvent implements Serializable {

    private int progress;

    private String cover;

    private int type;

    public BarEvent(int progress, int type, String cover) {
        this.progress = progress;
        this.type = type;
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    /**
     * This constructor leaves cover null, so callers of getCover must handle null.
     */
    public BarEvent(int progress, int type) {
        this.progress = progress;
        this.type = type;
    }
}
