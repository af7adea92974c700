// Stand-in for Google Mobile Ads' RewardItem (an ad service that can't run here): what a watched ad earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
