/*
 * Bundles a list of YouTube Data API SearchResult objects with an int type. Both fields are public
 * and also have getters and setters; the list is stored by reference, so later changes made by the
 * sender show through.
 */
package com.taltalix.youtime.event;

import com.google.api.services.youtube.model.SearchResult;

import java.io.Serializable;
import java.util.List;

public class YtbVideoEvent implements Serializable {

    public List<SearchResult> channels;
    public int type;

    public YtbVideoEvent(List<SearchResult> channels,int type) {
        this.channels = channels;
        this.type = type;
    }

    public List<SearchResult> getChannels() {
        return channels;
    }

    public int getType() {
        return type;
    }

    public void setChannels(List<SearchResult> channels) {
        this.channels = channels;
    }

    public void setType(int type) {
        this.type = type;
    }
}
