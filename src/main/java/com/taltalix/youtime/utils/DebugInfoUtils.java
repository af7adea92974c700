package com.taltalix.youtime.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether this build of the app is debuggable.
 */
public class DebugInfoUtils {

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
