package com.taltalix.youtime.video;

import com.taltalix.youtime.MyApplication;
import com.taltalix.youtime.data.VideoInfo;

import java.util.ArrayList;

/**
 * Preloads the next videos of a list into the cache proxy, so they start without waiting.
 */
public class VideoCache {

    private static final int PRELOAD_COUNT = 3;
    private static VideoCache instance;

    public static synchronized VideoCache getInstance() {
        if (instance == null) {
            instance = new VideoCache();
        }
        return instance;
    }

    public static void cacheVideo(ArrayList<VideoInfo> videos, int startIndex) {
        int end = Math.min(videos.size(), startIndex + PRELOAD_COUNT);
        for (int i = startIndex; i < end; i++) {
            MyApplication.getProxy(MyApplication.appContext).getProxyUrl(videos.get(i).getVideo_url());
        }
    }
}
