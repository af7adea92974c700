package com.taltalix.youtime.utils;

import android.net.NetworkInfo;

import com.taltalix.youtime.MyApplication;
import com.taltalix.youtime.api.NetworkUtils;

/**
 * Whether the device has a network connection now.
 */
public class NetUtil {

    public static boolean isAvailable() {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(MyApplication.context);
        return info != null && info.isConnected();
    }
}
