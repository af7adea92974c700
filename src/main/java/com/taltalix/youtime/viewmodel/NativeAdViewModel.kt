/*
 * Loads native ads on demand and publishes each loaded ad through the nativeAds LiveData.
 * MobileAds is initialized when the ViewModel is created, and loadNativeAd builds a fresh AdLoader
 * only on every fifth call.
 */
package com.taltalix.youtime.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.base.AdUnitIds

class NativeAdViewModel : ViewModel() {

    val nativeAds = MutableLiveData<UnifiedNativeAd>()
    /**
     * Assigned only inside loadNativeAd, so reading it before the fifth call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adLoader: AdLoader
    private var clickCount = 0

    init {
        MobileAds.initialize(MyApplication.appContext, "ca-app-pub-0000000000000000~0000000000")
    }

    // Only every fifth call loads a native ad
    fun loadNativeAd() {
        // Calls 1 to 4 return early and call 5 loads, then calls 10, 15 and so on; the count is
        // never reset.
        clickCount++
        if (clickCount % 5 != 0) return
        adLoader = AdLoader.Builder(
            MyApplication.appContext,
            AdUnitIds.nativeAdUnitId()
        )
            .forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                    // postValue lets the callback deliver the ad from any thread.
                    nativeAds.postValue(ad)
                }
            })
            .withAdListener(AdFailureListener())
            //使用默认的图片方向。
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build());
    }

    private class AdFailureListener : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {

        }
    }
}
