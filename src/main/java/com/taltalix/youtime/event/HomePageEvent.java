/*
 * Mutable payload pairing a resource id with a VideoInfo; with no constructor, resId starts at 0
 * and videoInfo at null until the setters run.
 */
package com.taltalix.youtime.event;

import com.taltalix.youtime.data.VideoInfo;

import java.io.Serializable;

public class HomePageEvent implements Serializable {

    private int resId = 0;

    private VideoInfo videoInfo;


    public int getResId() {
        return resId;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
