/*
 * Shows one rewarded video ad as a full-screen activity and closes itself when the ad is closed or
 * fails. init shows a non-cancelable loading dialog, creates the RewardedAd and starts loading it.
 * The load callback shows the ad on success, and the show callback dismisses the dialog once the
 * ad opens. Earning the reward calls the coin API; on success it adds to the cached coin count and
 * posts the updated user info on RxBus. Each failure path dismisses the dialog, toasts a message
 * and finishes.
 */
package com.taltalix.youtime

import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.AdUnitIds
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ExAdBinding
import com.taltalix.youtime.dialog.LoadingDialog
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.RxBus

class ExAd : BaseActivity<ExAdBinding>() {

    private var loadingDialog: LoadingDialog? = null
    /**
     * lateinit is safe to read in the load callback because init assigns it before loadAd, and
     * that callback runs only after loadAd.
     */
    private lateinit var rewardedAd: RewardedAd
    override fun createBinding(inflater: LayoutInflater): ExAdBinding {
        return ExAdBinding.inflate(inflater)
    }

    override fun init() {
        loadingDialog = LoadingDialog(this)
        // Back cannot cancel the dialog while the ad loads, so only the ad callbacks dismiss it.
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
        rewardedAd = RewardedAd(this, AdUnitIds.getPrimaryAdUnitId())
        // Built before loading starts because onRewardedAdLoaded passes it to show.
        val adCallback: RewardedAdCallback = object : RewardedAdCallback() {
            override fun onRewardedAdOpened() {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }

            // Closing the ad ends the activity whether or not a reward was earned.
            override fun onRewardedAdClosed() {
                finish()
            }

            override fun onUserEarnedReward(reward: RewardItem) {
                ApiClient.service.addCoins("view_ad", "")
                    .compose(RxTransformers.activityTransformer(this@ExAd))
                    .subscribe({
                        Log.i("addCoins", "addCoins: ")
                        var userInfo = AppUtils.getUserInfo()
                        // Adds 2 to the cached count without reading the response, so 10 coins
                        // become 12.
                        userInfo.coin += 2
                        AppUtils.setUserInfo(userInfo)
                        RxBus.getDefault().postSticky(
                            userInfo
                        )
                        Toast.makeText(
                            applicationContext,
                            "Gold coin successfully obtained",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }, { error ->
                        Log.e("addCoins", "addCoins failed", error)
                        Toast.makeText(
                            applicationContext,
                            "Failed to obtain gold coins",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    })
            }

            // Any stale loading dialog is dismissed before the error toast so the screen is not
            // left blocked.
            override fun onRewardedAdFailedToShow(adError: AdError?) {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                // Falls back to fixed text when the error or its message is null.
                val errorMessage =
                    if (adError != null && adError.message != null) adError.message else "Ad failed to display."
                Toast.makeText(this@ExAd, errorMessage, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // The ad is shown from this callback, so it appears as soon as loading finishes,
                // hosted by this activity.
                Log.d("adLoadCallback", "successfully")
                // Ad successfully loaded.
                rewardedAd.show(this@ExAd, adCallback)
            }

            override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                Log.d("adLoadCallback", "failed")
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                // Unlike the show failure, the load error is never null here, so only its message
                // is checked.
                val errorMessage =
                    if (adError.message != null) adError.message else "Ad failed to load."
                Toast.makeText(this@ExAd, errorMessage, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // Starts the asynchronous load with a default request; everything after this is driven by
        // the two callbacks.
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }
}
