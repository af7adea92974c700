package com.taltalix.youtime.event;

import android.graphics.Bitmap;

/**
 * Not Serializable; it holds a Bitmap reference, which stays reachable for as long as the event
 * does. Gson skips the Bitmap (transient), so a copy read back from prefs has no thumbnail.
 */
public class CoverEvent{
     private transient Bitmap thumbnail;
     private long duration;
     private String url;
     private String label;
     private int coin;
    public CoverEvent(String id, String author, String label, long duration, int labelResId,Bitmap thumbnail,String url) {
        this.label = label;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.url = url;
        this.coin = labelResId;

    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
    public long getDuration() {
        return duration;
    }
    public String getUrl() {
        return url;
    }
    public int getCoin() {
        return coin;
    }
    public String getLabel() {
        return label;
    }

}
