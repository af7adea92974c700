// Stand-in for Google Mobile Ads' UnifiedNativeAd (an ad service that can't run here): the app only receives it.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
