/*
 * Static wrappers over android.util.Log: five levels use the fixed tag, and d and e also take a
 * caller's tag. Every call first asks check, and isDebug is false, so nothing is written.
 */
package com.taltalix.youtime.utils;

import android.util.Log;

public class LogUtils {
    private final static String TAG = "appLog";
    /**
     * 控制日志开关
     */
    private final static boolean isDebug = false;

    public static void d(String msg) {
        if (check(msg)){
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (check(msg)){
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (check(msg)){
            Log.i(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (check(msg)){
            Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (check(msg)){
            Log.w(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (check(msg)){
            Log.d(tag, msg);
        }
    }
    public static void e(String tag, String msg) {
        if (check(msg)){
            Log.e(tag, msg);
        }
    }

    /**
     * msg is not examined; the isDebug switch alone decides whether anything is logged.
     */
    private static boolean check(String msg) {
       return isDebug;
    }

}
