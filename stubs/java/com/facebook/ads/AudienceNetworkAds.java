// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds (an ad service, not rebuilt here):
// it remembers that it was initialised, and holds the test hook that lets ads load; by default none does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {

    private static boolean initialized;
    private static boolean testAdsLoad;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Test hook: true makes every Audience Network ad load; false (the default) loads none. */
    public static void setTestAdsLoad(boolean load) {
        testAdsLoad = load;
    }

    public static boolean testAdsLoad() {
        return testAdsLoad;
    }

    /** Runs an ad callback later on the main thread, as the real SDK answers. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
