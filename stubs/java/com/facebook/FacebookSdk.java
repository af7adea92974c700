// Stand-in for the Facebook SDK's FacebookSdk (sign-in and sharing services, not rebuilt here):
// it only keeps the application context that the other Facebook stand-ins read.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
