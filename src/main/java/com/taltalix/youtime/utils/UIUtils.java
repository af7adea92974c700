/*
 * Converts density-independent pixels to whole pixels with the app's screen density, rounding to
 * the nearest pixel.
 */
package com.taltalix.youtime.utils;

import com.taltalix.youtime.MyApplication;

public class UIUtils {
    public static int dp2px(float dpValue) {
        final float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
