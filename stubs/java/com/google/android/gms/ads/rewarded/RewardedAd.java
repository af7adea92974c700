// Stand-in for Google Mobile Ads' RewardedAd (an ad service that can't run here): only the members the app calls.
// A load fails with "no fill" unless a test set MobileAds.setTestAdsLoad(true). Only a loaded ad, when shown,
// opens, rewards (unless a test set MobileAds.setTestAdsReward(false)) and closes; it must then be loaded again.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {

    private static final RewardItem COIN = new RewardItem() {
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        main.post(() -> {
            loaded = MobileAds.testAdsLoad();
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                        "No ad to show (ads are not served here).", "com.google.android.gms.ads"));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        boolean wasLoaded = loaded;
        loaded = false;
        main.post(() -> {
            if (!wasLoaded) {
                callback.onRewardedAdFailedToShow(new AdError(1, "The ad has not loaded.", "com.google.android.gms.ads"));
                return;
            }
            callback.onRewardedAdOpened();
            if (MobileAds.testAdsReward()) {
                callback.onUserEarnedReward(COIN);
            }
            callback.onRewardedAdClosed();
        });
    }
}
