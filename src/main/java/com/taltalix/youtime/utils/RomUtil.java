package com.taltalix.youtime.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The maker's ROM name in upper case, e.g. "SAMSUNG".
 */
public class RomUtil {

    public static String getName() {
        return Build.MANUFACTURER.toUpperCase(Locale.ROOT);
    }
}
