package com.taltalix.youtime.shortvideo.widget.sticker;

import android.graphics.RectF;

/**
 * Geometry helpers of the stickers.
 */
public class StickerUtils {

    /** Sets rect to the bounds of points, given as x, y pairs. */
    public static void pointsToRect(RectF rect, float[] points) {
        rect.set(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i + 1 < points.length; i += 2) {
            rect.union(points[i], points[i + 1]);
        }
    }
}
