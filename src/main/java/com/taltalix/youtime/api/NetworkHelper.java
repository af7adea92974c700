/*
 * Turns the network and carrier lookups from NetworkUtils into header values, and checks running
 * tasks for a given package.
 */
package com.taltalix.youtime.api;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class NetworkHelper {
    /**
     * Maps the carrier name to a code: CMCC gives 1, UNICOM 2 and CTL 3, and anything else,
     * including "Unknown", gives 4.
     */
    public static int getCarrierCode(Context context) {
        String carrierName = NetworkUtils.getCarrierName(context);
        if (carrierName.equals("CMCC")) {
            return 1;
        } else if (carrierName.equals("UNICOM")) {
            return 2;
        } else if (carrierName.equals("CTL")) {
            return 3;
        }
        return 4;
    }

    public static String getNetworkName(Context context) {
        // Example: an LTE connection gives type 3 from getNetworkType and so returns "3g"; no
        // active network gives 5 and so returns "unknown".
        int type = NetworkUtils.getNetworkType(context);
        switch (type) {
            case 0:
                return "no";
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
            case 5:
            default:
                return "unknown";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
    /**
     * Looks at up to 100 running tasks and returns true when the top or base activity of any task
     * belongs to packageName.
     */
    public static boolean isTopPackage(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                Log.i("FirebaseCrashlytics", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                return true;
            }
        }
        return false;
    }


}
