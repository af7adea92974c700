/*
 * Returns an ad unit id string for each ad slot, choosing between two fixed values by whether the
 * app is a debug build. The check reads MyApplication.appContext, so these methods depend on that
 * context being available when they are called.
 */
package com.taltalix.youtime.base

import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.utils.DebugInfoUtils

class AdUnitIds {
    companion object {
        /**
         * Each call repeats the debug check rather than caching its result.
         */
        fun getPrimaryAdUnitId(): String {
            // debug builds use a different ad unit
            if (DebugInfoUtils.isApkInDebug(MyApplication.appContext)) {
                return "ca-app-pub-3940256099942544/5224354917"
            } else {
                return "YOUR_PRIMARY_AD_UNIT_ID"
            }
        }

        fun getSecondaryAdUnitId(): String {
            if (DebugInfoUtils.isApkInDebug(MyApplication.appContext)) {
                return "ca-app-pub-3940256099942544/8691691433"
            } else {
                return "YOUR_SECONDARY_AD_UNIT_ID"
            }
        }

        /**
         * The native ad unit of NativeAdViewModel, with the same debug and release split.
         */
        fun nativeAdUnitId(): String {
            if (DebugInfoUtils.isApkInDebug(MyApplication.appContext)) {
                return "ca-app-pub-3940256099942544/2247696110"
            } else {
                return "YOUR_NATIVE_AD_UNIT_ID"
            }
        }
    }
}
