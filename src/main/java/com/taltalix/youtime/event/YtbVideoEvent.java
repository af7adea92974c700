package com.taltalix.youtime.event;

import f.b.a.b.a.d.x;

import java.io.Serializable;
import java.util.List;

public class YtbVideoEvent implements Serializable {

    /**
     * Fields are public, so code can bypass the setters; the list is stored by reference, not
     * copied.
     */
    public List<x> channels;
    public int type;

    public YtbVideoEvent(List<x> channels,int type) {
        this.channels = channels;
        this.type = type;
    }

    public List<x> getChannels() {
        return channels;
    }

    public int getType() {
        return type;
    }

    public void setChannels(List<x> channels) {
        this.channels = channels;
    }

    public void setType(int type) {
        this.type = type;
    }
}
