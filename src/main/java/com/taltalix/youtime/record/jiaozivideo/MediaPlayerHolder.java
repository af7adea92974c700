package com.taltalix.youtime.record.jiaozivideo;

import android.media.MediaPlayer;

/**
 * The MediaPlayer of the old player variants (see JZVideoPlayer); none plays, so it stays null.
 */
public class MediaPlayerHolder {

    private static final MediaPlayerHolder INSTANCE = new MediaPlayerHolder();

    public MediaPlayer mediaPlayer;

    public static MediaPlayerHolder getInstance() {
        return INSTANCE;
    }
}
