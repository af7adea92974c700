// Stand-in for Google Mobile Ads' MobileAds (an ad service that can't run here): only the members the app
// calls. No ad ever loads unless a test calls setTestAdsLoad(true); then every ad loads and rewarded ads reward,
// unless the test also calls setTestAdsReward(false).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static boolean testAdsLoad;

    /** Test hook: true makes every ad load (and every rewarded ad reward); false (the default) loads none. */
    public static void setTestAdsLoad(boolean load) {
        testAdsLoad = load;
    }

    public static boolean testAdsLoad() {
        return testAdsLoad;
    }

    private static boolean testAdsReward = true;

    /** Test hook: false makes a loaded rewarded ad open and close without a reward (the user left it early). */
    public static void setTestAdsReward(boolean reward) {
        testAdsReward = reward;
    }

    public static boolean testAdsReward() {
        return testAdsReward;
    }

    /** Runs an ad callback later on the main thread, as the real SDK answers. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
