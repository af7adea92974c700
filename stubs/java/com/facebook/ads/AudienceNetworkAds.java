// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds (an ad service, not rebuilt here):
// it only remembers that it was initialised; no ad is ever served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
