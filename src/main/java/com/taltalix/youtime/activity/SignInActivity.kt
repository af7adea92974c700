/*
 * Shows a seven-day sign-in screen: it ticks the days already signed, lets the user sign in once a
 * day for coins, offers a rewarded ad for two more coins, and loads a native ad and a list of
 * promoted apps. Progress lives in SharedParametersUtils as a day count and a signed-today flag.
 * Coins go to the user info cached by AppUtils, and the updated object is posted on RxBus. For the
 * ad reward, onUserEarnedReward sets a flag and onRewardedAdClosed reads it to call grantAdCoins.
 * The dialog and timer that grantAdCoins creates are kept in fields so onDestroy can release them.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.adapter.AdAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivitySignInBinding
import com.taltalix.youtime.event.MeInfoEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.SharedParametersUtils
import com.youtime.youtime.R
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class SignInActivity : BaseActivity<ActivitySignInBinding>() {
    companion object {

        /**
         * Opens the screen without extras, since all state is read from stored preferences.
         */
        fun start(context: Context) {
            val starter = Intent(context, SignInActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Set in onUserEarnedReward, then read and cleared in onRewardedAdClosed, so coins are granted
     * once per showing and only when the reward was earned.
     */
    var rewardEarned = false
    /**
     * Holds the coins of the latest sign-in. It is written in the success handler before being
     * added to the cached user info.
     */
    var coinReward = 0
    /**
     * Day tick views in order, where index 0 is day 1, so a stored day count can index them
     * directly.
     */
    private var signDayViews = ArrayList<ImageView>()
    /**
     * Kept so onDestroy can cancel a pending dismiss of the coin dialog.
     */
    private var coinTimer: Timer? = null
    private var coinDialog: Dialog? = null

    @SuppressLint("CheckResult")
    override fun init() {
        binding.signBack.setOnClickListener { finish() }


        // Loading is asynchronous; the listener fills the ad container only once the ad arrives.
        loadNativeAd()

        binding.signInAd.setOnClickListener {
            // Prefers the rewarded ad. The fallback interstitial grants no coins in this code.
            if (MainActivity.rewardedAd.isLoaded) {
                Log.e("xz", "1111")
                val adCallback = object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() {}
                    // Coins are granted only here, after the ad closes. The ad is then reloaded so
                    // a later tap has one ready.
                    override fun onRewardedAdClosed() {
                        if (rewardEarned) {
                            grantAdCoins()
                            rewardEarned = false
                        }
                        MainActivity.loadRewardedAd(this@SignInActivity)
                    }


                    // Only records the reward, because granting happens when the ad closes.
                    override fun onUserEarnedReward(reward: RewardItem) {
                        rewardEarned = true
                    }

                    override fun onRewardedAdFailedToShow(adError: com.google.android.gms.ads.AdError) {
                        Log.e("xz", "adError:${adError}")
                    }
                }
                MainActivity.rewardedAd.show(this@SignInActivity, adCallback)
            } else {
                if (MainActivity.facebookInterstitialAd!!.isAdLoaded) {
                    MainActivity.facebookInterstitialAd!!.show()
                } else {
                    Toast.makeText(this, "Failed to load ad video", Toast.LENGTH_SHORT).show()
                    Log.e("xc", "The rewarded ad wasn't loaded yet.")
                }
            }
        }

        // Cleared first so calling init again cannot append duplicates and shift the day indexes.
        signDayViews.clear()
        signDayViews.add(binding.day1Yes)
        signDayViews.add(binding.day2Yes)
        signDayViews.add(binding.day3Yes)
        signDayViews.add(binding.day4Yes)
        signDayViews.add(binding.day5Yes)
        signDayViews.add(binding.day6Yes)
        signDayViews.add(binding.day7Yes)

        //View page interface logic
        val signDay = SharedParametersUtils.getsign_day()!!
        // Ticks one view per day already signed, at most the seven views.
        for (i in 0 until minOf(signDay, 7)) {
            signDayViews[i].visibility = View.VISIBLE

        }
        //Click the page interface logic
        val isSignIn = SharedParametersUtils.getsign_in()!!
        // If today's reward was already taken, the button starts grayed out but stays clickable
        // and only shows a toast.
        if (isSignIn) {
            val drawable = binding.singIn.background as GradientDrawable
            drawable.setColor(Color.parseColor("#b8b7b7"))
        }
        binding.singIn.setOnClickListener {

            // Read again at click time, because a successful earlier click sets the flag to true.
            val isSignIn = SharedParametersUtils.getsign_in()!!
            if (isSignIn) {
                Toast.makeText(this@SignInActivity, "You have received the reward today", Toast.LENGTH_SHORT).show()
            } else {
                // Everything in the first lambda runs only after the server accepts the sign-in.
                // On failure, nothing is stored and the user can tap again.
                ApiClient.service.sign_in("sign_in")
                        .compose(RxTransformers.activityTransformer(this))
                    .subscribe({
                        // Posted before the local updates below.
                        val event = MeInfoEvent((1))
                        RxBus.getDefault().postSticky(event)
                        // A stored count of 7 (a finished round) starts the next round at day 1.
                        val signDay = SharedParametersUtils.getsign_day()!! % 7
                        // The reward depends on the day being signed, which is one more than the
                        // stored count. For example, a stored count of 2 signs day 3 for 5 coins,
                        // and day 7 gives 10.
                        when (signDay + 1) {
                            1 -> {
                                coinReward = 2

                            }
                            2 -> {
                                coinReward = 4
                            }
                            3 -> {
                                coinReward = 5
                            }
                            4 -> {
                                coinReward = 6
                            }
                            5 -> {
                                coinReward = 7
                            }
                            6 -> {
                                coinReward = 8
                            }
                            7 -> {
                                coinReward = 10
                            }
                        }

                        // Adds the coins to the locally cached user info (if one is stored yet)
                        // and saves it after the server call succeeds.
                        AppUtils.getUserInfo()?.let { uinfo ->
                        uinfo.coin += coinReward
                        AppUtils.setUserInfo(uinfo)
                        RxBus.getDefault().postSticky(uinfo)
                        }

                        //Gray out the sign-in button
                        val drawable = binding.singIn.background as GradientDrawable
                        drawable.setColor(Color.parseColor("#b8b7b7"))
                        //View page interface logic
                        if (signDay == 0) signDayViews.forEach { it.visibility = View.INVISIBLE }
                        signDayViews[signDay].visibility = View.VISIBLE
                        // The saved count runs from 1 to 7, and the modulo above wraps 7 back to
                        // day 1 on the next sign-in.
                        SharedParametersUtils.savasign_day(signDay + 1)
                        SharedParametersUtils.savasign_in(true)

                    }, {
                        Toast.makeText(this@SignInActivity, "Please check your network", Toast.LENGTH_SHORT).show()
                    })
            }
        }

        // Fills the promoted-app list in a vertical RecyclerView on success. On failure, the list
        // is hidden entirely.
        ApiClient.service.getAdApp()
                .compose(RxTransformers.activityTransformer(this))
            .subscribe({ list ->
                val linearLayoutManager = LinearLayoutManager(this@SignInActivity, RecyclerView.VERTICAL, false)

                binding.rvAd.layoutManager = linearLayoutManager


                val adapter = AdAdapter(this@SignInActivity, list)
                binding.rvAd.adapter = adapter
            }, {
                binding.rvAd.visibility = View.GONE
            })

    }

    /**
     * Records the ad view on the server, then adds 2 coins locally and shows a confirmation
     * dialog. On failure nothing changes and a message is shown.
     */
    @SuppressLint("CheckResult")
    fun grantAdCoins() {

        // The server records the ad view first. The local coin update and dialog happen only on
        // success.
        ApiClient.service.addCoins("view_ad", "")
            .compose(RxTransformers.activityTransformer(this))
            .subscribe({
                // The fixed 2 coins are added only if cached user info exists; otherwise only the
                // server call takes effect.
                AppUtils.getUserInfo()?.let { uinfo ->
                uinfo.coin += 2
                AppUtils.setUserInfo(uinfo)
                RxBus.getDefault().postSticky(uinfo)
                }
                val dialog = Dialog(this@SignInActivity, R.style.SignIn_Dialog)
                coinDialog = dialog
                val view1 = LayoutInflater.from(this@SignInActivity).inflate(R.layout.dialog_getcoin, null) as FrameLayout
                dialog.setContentView(view1)

                val win = dialog.window!!
                win.setGravity(Gravity.CENTER)
                val params = win.attributes
                // The dialog is full screen width and 80% of the height, so a 1920 px tall screen
                // gives 1536 px.
                params.width = resources.displayMetrics.widthPixels

                params.height = (resources.displayMetrics.heightPixels * 0.8).toInt()
                win.attributes = params

                dialog.show()
                // A new Timer is created for each grant, and the field keeps only the latest one.
                // Its task dismisses the dialog 2000 ms after it is shown.
                val timer = Timer()
                coinTimer = timer
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        dialog.dismiss()
                    }
                }, 2000)
            }, {
                Toast.makeText(this, "Failed to obtain gold coins", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Creates a fresh native ad in the shared MainActivity.nativeAd field and requests it. A
     * successful load leads to populateNativeAd, and onDestroy destroys the ad and clears the
     * field.
     */
    private fun loadNativeAd() {
        MainActivity.nativeAd = NativeAd(this, "YOUR_NATIVE_AD_PLACEMENT_ID")
        val nativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {
                Log.e("xz", "Native ad finished downloading all assets.");
            }
            override fun onError(ad: Ad?, error: AdError?) {
                // Native ad failed to load
                Log.e("xz", "Native ad failed to load: " + error!!.errorMessage);
            }

            override fun onAdLoaded(ad: Ad?) {
                // Native ad is loaded and ready to be displayed
                Log.d("xz", "Native ad is loaded and ready to be displayed!");
                // Inflate Native Ad into Container
                populateNativeAd(MainActivity.nativeAd!!);
            }
            override fun onAdClicked(ad: Ad?) {
                // Native ad clicked
                Log.d("xz", "Native ad clicked!");
            }

            override fun onLoggingImpression(ad: Ad?) {
                // Native ad impression
                Log.d("xz", "Native ad impression logged!");
            }
        }

        // Request an ad
        MainActivity.nativeAd!!.loadAd(
            MainActivity.nativeAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build())
    }

    /**
     * Detaches any earlier registration, then inflates native_ad_layout into
     * native_ad_container_1. It puts a single options view into ad_choices_container, which is
     * cleared first, and fills in the ad texts. Finally it registers the layout so that only the
     * title and call-to-action button react to clicks, with the icon view used as the ad's media
     * view.
     */
    private fun populateNativeAd(nativeAd: NativeAd) {

        MainActivity.nativeAd!!.unregisterView()
        val nativeAdLayout = findViewById<View>(R.id.native_ad_container_1) as NativeAdLayout
        val inflater = LayoutInflater.from(this);
        val adView = inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false) as LinearLayout;
        nativeAdLayout.addView(adView)

        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)


        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView, nativeAdIcon, clickableViews)
    }

    /**
     * Cancels the timer so no dismiss runs after destruction, closes any open coin dialog, and
     * releases the shared native ad before the base class finishes tearing down.
     */
    override fun onDestroy() {
        coinTimer?.cancel()
        coinTimer = null
        coinDialog?.dismiss()
        coinDialog = null
        MainActivity.nativeAd?.unregisterView()
        MainActivity.nativeAd?.destroy()
        MainActivity.nativeAd = null
        super.onDestroy()
    }

    /**
     * Supplies the view binding that BaseActivity exposes as binding.
     */
    override fun createBinding(inflater: LayoutInflater): ActivitySignInBinding {

        return ActivitySignInBinding.inflate(inflater)

    }

}
