/*
 * Static helpers that set an ImageView's content from either a Bitmap or a drawable resource id.
 */
package com.taltalix.youtime.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class LoadImageUtils {
    public static void setSrc(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public static void setSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
