package com.taltalix.youtime.shortvideo.utils;

import android.graphics.Bitmap;

/**
 * Receives the frames of DensityUtil.extractFrames, one at a time, on the main thread.
 */
public interface FrameCallback {
    void onFrame(Bitmap bitmap);
}
