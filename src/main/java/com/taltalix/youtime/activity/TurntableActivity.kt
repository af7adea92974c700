/*
 * Runs a prize wheel with a daily spin limit. Each tap spends one of 15 spins per day and draws a
 * target segment. For the box segment it also draws a box prize. An idle rotation then plays, and
 * after 3 s a decelerating spin runs whose end opens a reward dialog. Reward dialogs report coins
 * to the server and, on success, update the cached user info, post it sticky on RxBus and refresh
 * the coin label. Rewarded and interstitial ads kept as statics on MainActivity gate extra spins,
 * box opening and share or ad coin grants, with rewardEarned carried from the reward callback to
 * the close callback. A share sheet offers Facebook SDK dialogs and plain-text intents, and their
 * results reach the SDK through onActivityResult.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.taltalix.youtime.MainActivity
import com.youtime.youtime.R.id
import com.taltalix.youtime.adapter.AdAdapter2
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityTurntableBinding
import com.taltalix.youtime.data.ShareInfo
import com.taltalix.youtime.fragment.HomeFragment
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.DisplayUtils
import com.taltalix.youtime.utils.RxBus
import com.youtime.youtime.R

import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

@Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
class TurntableActivity : BaseActivity<ActivityTurntableBinding>() {
    /**
     * Created anew by each showShareDialog call; onActivityResult checks isInitialized because
     * this stays unset until the share sheet is first opened.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Recreated with each share sheet and used by the Facebook option to post the link with a
     * quote.
     */
    private var shareDialog: ShareDialog? = null

    /**
     * Loaded from R.anim.rotate_anim in init and played during the 3 s before the real spin;
     * startSpin reads it with !!, so init must run before any spin.
     */
    private var idleAnimation: Animation? = null
    /**
     * Rebuilt on every spin; a new tap cancels the previous one before scheduling the next.
     */
    private var spinAnimation: Animation? = null


    /**
     * Shared by all three rewarded-ad flows: set in onUserEarnedReward, read and cleared in
     * onRewardedAdClosed, so a reward is granted only when the close follows an earned reward.
     */
    var rewardEarned = false

    // Angle of one turntable segment
    val segmentAngle = 60f

    // Target rotation of the current spin; 0 selects the open-box segment
    var rotation = 4 * segmentAngle

    // 开箱弹窗奖励金币
    var prizeCoins = 1

    // Draws the segment and the box prize (0..100 each)
    var random = Random()

    /**
     * Handler bound to the looper of the thread that constructs the activity; it delays startSpin
     * by 3 s, and onDestroy clears it so no spin starts after the activity is gone.
     */
    private val spinHandler = Handler()

    override fun createBinding(inflater: LayoutInflater): ActivityTurntableBinding {
        return ActivityTurntableBinding.inflate(inflater)
    }


    /**
     * Shared by the Messenger and Facebook share dialogs; only a successful share earns coins,
     * through grantCoins("share"), while errors and cancels are just logged.
     */
    private val shareCallback: FacebookCallback<Sharer.Result> = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result?) {
            Log.d("HelloFacebook", "Success!")
            grantCoins("share")
        }

        override fun onError(error: FacebookException) {
            Log.d("Facebook", String.format("Error: %s", error.toString()))
        }

        override fun onCancel() {
            Log.d("Facebook", "Canceled")
        }
    }

    /**
     * Sends text/plain to one app by package with request code 1001; if that app is missing, a
     * toast names it for the three known packages, and any other package fails silently.
     */
    private fun startShareIntent(packageName: String, text: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        shareIntent.setPackage(packageName)
        try {
            startActivityForResult(shareIntent, 1001)
        } catch (e: android.content.ActivityNotFoundException) {
            when (packageName) {
                "com.whatsapp" -> {
                    Toast.makeText(this, "WhatsApp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
                "com.facebook.orca" -> {
                    Toast.makeText(this, "Messenger have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
                "com.facebook.katana" -> {
                    Toast.makeText(this, "Facebook have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }

    }

    /**
     * 模拟转动
     */
    private fun startSpin() {
        // Spin a full turn when the target rotation is 0
        val toDegrees = if (rotation == 0f) 360 + rotation else rotation

        // Rotates about the view's center starting from 0 every time, so each spin starts from the
        // unrotated position and ends at the target angle, e.g. 120 for the 4-coin segment.
        spinAnimation = RotateAnimation(
            0f, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        spinAnimation?.apply {
            // Three seconds, one pass, slowing toward the end; fillAfter keeps the wheel at the
            // final angle once it stops.
            duration = 3000
            repeatCount = 0
            fillAfter = true
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // Maps the landed angle to a prize: 0 opens the box dialog, 60 pays 10, 120 pays
                // 4, 180 pays 8, 240 pays 1 and anything else (300) pays 2, each through the
                // video-mode reward dialog; the start button is re-enabled only here.
                override fun onAnimationEnd(animation: Animation) {
                    setSpinning(false)
                    if (rotation == 0f) {
                        showOpenBoxDialog()
                    } else if (rotation == segmentAngle) {
                        val coins = 10
                        showCoinReward(coins, true)
                    } else if (rotation == 2 * segmentAngle) {
                        val coins = 4
                        showCoinReward(coins, true)
                    } else if (rotation == 3 * segmentAngle) {
                        val coins = 8
                        showCoinReward(coins, true)
                    } else if (rotation == 4 * segmentAngle) {
                        val coins = 1
                        showCoinReward(coins, true)
                    } else {
                        val coins = 2
                        showCoinReward(coins, true)
                    }
                    binding.idStartBtn.isEnabled = true
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }

        binding.idLuckyTurntable.startAnimation(spinAnimation)

        // Ends the idle rotation begun at the tap; the !! needs init to have loaded it.
        idleAnimation!!.cancel()
    }

    /**
     * Reports a share or ad-view coin grant of the given type to the server. On success the cached
     * user gains 2 coins whatever the type, the change is posted sticky on RxBus for other
     * screens, and a coin dialog closes itself after 2 s. A failure only shows a toast.
     */
    @SuppressLint("CheckResult")
    fun grantCoins(type: String) {
        ApiClient.service.addCoins(type, "")
            .compose(RxTransformers.activityTransformer(this))
            .subscribe({
                val userInfo = AppUtils.getUserInfo()
                userInfo.coin = userInfo.coin + 2
                AppUtils.setUserInfo(userInfo)
                RxBus.getDefault().postSticky(userInfo)
                binding.myCoin.text = userInfo.coin.toString()
                val dialog = Dialog(this, R.style.SignIn_Dialog)
                val contentView =
                    LayoutInflater.from(this).inflate(R.layout.dialog_getcoin, null) as FrameLayout
                dialog.setContentView(contentView)
                val dialogWindow = dialog.window
                dialogWindow!!.setGravity(Gravity.CENTER)
                val lp = dialogWindow.attributes
                lp.width = resources.displayMetrics.widthPixels
                lp.height = (resources.displayMetrics.heightPixels * 0.8).toInt()



                dialogWindow.attributes = lp
                dialog.show()

                // The timer cancels itself after dismissing, so its thread does not outlive the
                // dialog.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        dialog.dismiss()
                        timer.cancel()
                    }
                }, 2000)
            }, {
                Toast.makeText(this, "Failed to add coins, please try again later", Toast.LENGTH_SHORT).show()
            })
    }


    /**
     * Builds a bottom share sheet for the store link. The Facebook and Messenger options go
     * through the SDK with shareCallback, the rest use intents or the clipboard, and every option
     * dismisses the sheet.
     */
    fun showShareDialog() {
        val shareInfo = ShareInfo(
            "https://play.google.com/store/apps/details?id=com.youtime.youtime",
            "Guys，follow me to watch my videos！https://play.google.com/store/apps/details?id=com.youtime.youtime"
        )
        // A fresh CallbackManager per sheet; both SDK dialogs register with it, and
        // onActivityResult forwards results to whichever one was created last.
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        val messengerDialog = MessageDialog(this)
        val dialog = Dialog(this, R.style.Comment_BottomDialog)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.share_dialog, null) as LinearLayout
        contentView.findViewById<LinearLayout>(id.iv_comment_a).setOnClickListener {
            dialog.dismiss()
        }
        contentView.findViewById<LinearLayout>(id.tv_what_app).setOnClickListener {
            startShareIntent("com.whatsapp", shareInfo.content)
            dialog.dismiss()
        }
        contentView.findViewById<LinearLayout>(id.fb_messenger).setOnClickListener {
            // Messenger gets only the link URL, while the Facebook option also sets the quote.
            val shareLinkContentBuilder = ShareLinkContent.Builder()
            shareLinkContentBuilder.setContentUrl(Uri.parse(shareInfo.link))
            val shareLinkContent = shareLinkContentBuilder.build()
            messengerDialog?.registerCallback(
                callbackManager,
                shareCallback
            )
            messengerDialog.show(shareLinkContent)
            dialog.dismiss()
        }

        contentView.findViewById<LinearLayout>(id.tv_fb).setOnClickListener {
            val shareLinkContentBuilder = ShareLinkContent.Builder()
            shareLinkContentBuilder.setContentUrl(Uri.parse(shareInfo.link))

            shareLinkContentBuilder.setQuote(shareInfo.content)
            val shareLinkContent = shareLinkContentBuilder.build()
            shareDialog?.registerCallback(callbackManager, shareCallback)
            shareDialog?.show(shareLinkContent)
            dialog.dismiss()
        }

        contentView.findViewById<TextView>(id.tv_more_share).setOnClickListener {

            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, shareInfo.content)
            share.type = "text/plain"
            startActivityForResult(Intent.createChooser(share, "share"), 1001)
            dialog.dismiss()
        }
        // Copies the full share text, which already contains the link, under the label "Label".
        contentView.findViewById<TextView>(id.tv_copy_link).setOnClickListener {
            Toast.makeText(this, "copy success", Toast.LENGTH_SHORT).show()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", shareInfo.content)
            cm.setPrimaryClip(mClipData)
            dialog.dismiss()
        }

        contentView.findViewById<TextView>(id.tv_more_share).setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, shareInfo.content)
            share.type = "text/plain"
            startActivityForResult(Intent.createChooser(share, "share"), 1001)
            dialog.dismiss()
        }




        dialog.setContentView(contentView)
        val dialogWindow = dialog.window
        // Anchored to the bottom at full screen width and 320 dp tall; x and y are offsets from
        // that gravity.
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        lp.width = resources.displayMetrics.widthPixels
        lp.height = DisplayUtils.dp2px(320f)
        lp.alpha = 1f // 透明度
        dialogWindow.attributes = lp
        dialog.show()
    }


    /**
     * Resets the daily spin counter, shows the coin total, wires the back, share, ad and start
     * buttons, loads the ad list and prepares the idle animation.
     */
    override fun init() {
        val now = Date()
        val tz = TimeZone.getDefault()
        // Gives local midnight in ms. Adding the zone's raw offset and taking the remainder of one
        // day gives the time since local midnight; e.g. at 10:00 in UTC+8 the remainder is 10 h,
        // so 10 h is subtracted. rawOffset leaves out daylight saving.
        val todayStart = now.time - (now.time + tz.rawOffset) % (24 * 60 * 60 * 1000)
        // A stored day start that differs from today's means a new day or a first launch, so the
        // counter goes back to 15; otherwise the saved count is shown.
        if (Date(todayStart).time != AppUtils.getTime()){
            binding.count.text = 15.toString()
            AppUtils.setCount(15)
            AppUtils.setTime(Date(todayStart).time)
        } else {
            binding.count.text = AppUtils.getCount().toString()
        }


        // Falls back to 0 when no user info is cached.
        binding.myCoin.text = (AppUtils.getUserInfo()?.coin ?: 0).toString()

        binding.turntableBack.setOnClickListener {
            finish()
        }
        binding.shareFriend.setOnClickListener {
            showShareDialog()
        }
        // Fills the vertical ad list from the server; on failure the list is hidden rather than
        // left empty.
        ApiClient.service.getAdApp()
            .compose(RxTransformers.activityTransformer(this))
            .subscribe(
                {
                    Log.e("qqq", "" + it.toString())
                    val layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(
                            this,
                            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                            false
                        )
                    binding.rvTu.layoutManager = layoutManager
                    binding.rvTu.adapter =
                        AdAdapter2(
                            this,
                            it
                        )
                },
                {
                    binding.rvTu.visibility = View.GONE
                }
            )

        // A rewarded ad grants "view_ad" coins only after the user earns the reward and closes it.
        // If no rewarded ad is loaded, a loaded Facebook interstitial is shown with no coin grant;
        // otherwise a toast reports the failure.
        binding.watchAd.setOnClickListener {
            if (MainActivity.rewardedAd.isLoaded) {
                Log.e("xz", "1111")
                val activityContext: Activity = this
                val adCallback = object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() {
                        // Ad opened.
                    }

                    override fun onRewardedAdClosed() {
                        if (rewardEarned) {
                            grantCoins("view_ad")
                            rewardEarned = false
                        }
                        // Preload next ad
                        MainActivity.loadRewardedAd(this@TurntableActivity)
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {
                        // Reward the user.
                        rewardEarned = true
                    }

                    override fun onRewardedAdFailedToShow(adError: AdError) {
                        // Ad failed to display.
                        Log.e("xz", "adError:" + adError)
                    }
                }
                MainActivity.rewardedAd.show(activityContext, adCallback)
            } else if (MainActivity.facebookInterstitialAd!!.isAdLoaded) {
                MainActivity.facebookInterstitialAd!!.show()
            } else {
                Toast.makeText(this, "Failed to load ad video", Toast.LENGTH_SHORT).show()
                Log.e("xc", "The rewarded ad wasn't loaded yet.")
            }
        }

        // The listener does nothing; the idle animation is only started at each tap and cancelled
        // by startSpin.
        idleAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        idleAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // One spin per tap: the button stays disabled until the spin ends, and a spin is spent
        // before the result is drawn.
        binding.idStartBtn.setOnClickListener {
            if (AppUtils.getCount() > 0){
                binding.idStartBtn.isEnabled = false

                // The counter is decremented in storage first, and the label is read back from
                // there.
                AppUtils.setCount(AppUtils.getCount() - 1)
                binding.count.text = AppUtils.getCount().toString()
                // nextInt(101) gives 0..100, which is 101 values, so the segment odds are in
                // 101ths.
                val segmentRoll = random.nextInt(101)
                Log.e("xz", "demo: "+segmentRoll)
                // Segment draw out of 101: 78..100 (23 values) box, 75..77 (3) 60°, 42..74 (33)
                // 120°, 39..41 (3) 180°, 32..38 (7) 240°, 0..31 (32) 300°. With the payouts in
                // startSpin, a roll of 50 lands on 120° and pays 4 coins.
                rotation = when {
                    segmentRoll > 77 -> 0f
                    segmentRoll <= 77 &&segmentRoll >= 75 -> segmentAngle
                    segmentRoll < 75 &&segmentRoll >= 42-> 2 * segmentAngle
                    segmentRoll < 42 &&segmentRoll >= 39-> 3 * segmentAngle
                    segmentRoll < 39 &&segmentRoll >= 32-> 4 * segmentAngle
                    else -> 5 * segmentAngle//选第几块
                }

                // The box prize is fixed now, before the spin, and paid later by
                // showOpenBoxDialog; for other segments prizeCoins keeps its earlier value. Odds
                // out of 101: 96..100 gives 8, 90..95 gives 7, 82..89 gives 6, 62..81 gives 5,
                // 42..61 gives 4, 22..41 gives 3, 7..21 gives 2 and 0..6 gives 1.
                if (rotation == 0f) {
                    val prizeRoll = random.nextInt(101)
                    prizeCoins = when {
                        prizeRoll > 95 -> 8
                        prizeRoll in 90..95 -> 7
                        prizeRoll in 82..89 -> 6
                        prizeRoll in 62..81 -> 5
                        prizeRoll in 42..61 -> 4
                        prizeRoll in 22..41 -> 3
                        prizeRoll in 7..21 -> 2
                        else -> 1
                    }
                }

                //开始转动
                idleAnimation!!.reset() // 重置动画
                // The idle animation fills the 3 s delay, and any earlier spin animation is
                // cancelled before the new one is scheduled.
                binding.idLuckyTurntable.startAnimation(idleAnimation)
                if (spinAnimation != null) {
                    spinAnimation!!.cancel()
                }
                // Delayed by 3 s on spinHandler; onDestroy removes this callback if the activity
                // ends first.
                spinHandler.postDelayed({
                    startSpin()
                }, 3000)



            } else {
                // No spins left, so offer the ad that refills the counter.
                showGetCountDialog()
            }

        }


    }

    //提示弹窗
    @SuppressLint("CheckResult")
    fun showGetCountDialog() {
        // Prompt that refills spins. After a completed rewarded ad the counter is set to 5 rather
        // than increased.
        val dialog = Dialog(this, R.style.SignIn_Dialog)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.pop_getcount, null) as LinearLayout

        contentView.findViewById<LinearLayout>(id.close_count).setOnClickListener {
            dialog.dismiss()
        }

        contentView.findViewById<ImageView>(id.addCount).setOnClickListener {
            if (MainActivity.rewardedAd.isLoaded) {
                val activityContext: Activity = this
                val adCallback = object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() {
                        // Ad opened.
                    }

                    override fun onRewardedAdClosed() {
                        if (rewardEarned) {
                            AppUtils.setCount(5)
                            binding.count.text = 5.toString()
                            rewardEarned = false
                        }
                        // Preload next ad
                        MainActivity.loadRewardedAd(this@TurntableActivity)
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {
                        // Reward the user.
                        rewardEarned = true
                    }

                    override fun onRewardedAdFailedToShow(adError: AdError) {
                        // Ad failed to display.
                        Log.e("xz", "adError:" + adError)
                    }
                }
                MainActivity.rewardedAd.show(activityContext, adCallback)
                // Closed as soon as the ad starts; the refill happens later in onRewardedAdClosed.
                dialog.dismiss()
            } else {
                Toast.makeText(this, "Failed to load ad video", Toast.LENGTH_SHORT).show()
                Log.e("xc", "The rewarded ad wasn't loaded yet.")
            }
        }
        dialog.setContentView(contentView)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = resources.displayMetrics.widthPixels
        // Full width and 80% of screen height, as in the other reward dialogs.
        lp.height = (resources.displayMetrics.heightPixels * 0.8).toInt()



        dialogWindow.attributes = lp
        dialog.show()
    }

    /**
     * Offer to open the box. After a completed rewarded ad, the prizeCoins drawn at the tap is
     * paid through showCoinReward in non-video mode, so that dialog's button only closes it.
     * Without a loaded ad nothing is paid.
     */
    @SuppressLint("CheckResult")
    fun showOpenBoxDialog() {
        val dialog = Dialog(this, R.style.SignIn_Dialog)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.pop_getcoin_2, null) as LinearLayout

        contentView.findViewById<TextView>(id.close).setOnClickListener {
            dialog.dismiss()
        }

        contentView.findViewById<ImageView>(id.open).setOnClickListener {
            Random().nextInt(101)
            if (MainActivity.rewardedAd.isLoaded) {
                val activityContext: Activity = this
                val adCallback = object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() {
                        // Ad opened.
                    }

                    override fun onRewardedAdClosed() {
                        if (rewardEarned) {
                            showCoinReward(prizeCoins, false)
                            rewardEarned = false
                        }
                        // Preload next ad
                        MainActivity.loadRewardedAd(this@TurntableActivity)
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {
                        // Reward the user.
                        rewardEarned = true
                    }

                    override fun onRewardedAdFailedToShow(adError: AdError) {
                        // Ad failed to display.
                        Log.e("xz", "adError:" + adError)
                    }
                }
                MainActivity.rewardedAd.show(activityContext, adCallback)
                dialog.dismiss()
            } else {
                Toast.makeText(this, "Failed to load ad video", Toast.LENGTH_SHORT).show()
                Log.e("xc", "The rewarded ad wasn't loaded yet.")
            }
        }

        dialog.setContentView(contentView)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = resources.displayMetrics.widthPixels
        lp.height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialogWindow.attributes = lp
        dialog.show()
    }

    /**
     * Shows "+coins" and at once reports a "lottery" earn of that amount for the current uid, so
     * the request is sent whether or not the button is pressed. In video mode the button first
     * shows a loaded interstitial, falling back to the Facebook one, and resets
     * HomeFragment.isAdRequested; otherwise it only closes.
     */
    @SuppressLint("CheckResult")
    fun showCoinReward(coins: Int, isVideo: Boolean) {
        val dialog = Dialog(this, R.style.SignIn_Dialog)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.pop_getcoin_1, null) as LinearLayout

        contentView.findViewById<TextView>(id.coins).text = "+" + coins
        contentView.findViewById<ImageView>(id.getCoin).setOnClickListener {
            if (isVideo) {
                if (MainActivity.interstitialAd.isLoaded) {
                    MainActivity.interstitialAd.show()
                } else {
                    if (MainActivity.facebookInterstitialAd!!.isAdLoaded) {
                        MainActivity.facebookInterstitialAd!!.show()
                    }
                }
                HomeFragment.isAdRequested = false
                dialog.dismiss()
            } else {
                dialog.dismiss()
            }
        }
        dialog.setContentView(contentView)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = resources.displayMetrics.widthPixels
        lp.height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialogWindow.attributes = lp
        dialog.show()
        ApiClient.service.earn("lottery", AppUtils.getUid(), coins)
            .compose(RxTransformers.activityTransformer(this))
            .subscribe({
                // The local total grows by the same amount sent to the server, e.g. 120 + 4 = 124
                // after the 120° segment; the sticky post lets later subscribers see the new
                // total.
                val userInfo = AppUtils.getUserInfo()
                userInfo.coin = userInfo.coin + coins
                AppUtils.setUserInfo(userInfo)
                RxBus.getDefault().postSticky(userInfo)
                binding.myCoin.text = userInfo.coin.toString()
            }, {
                Toast.makeText(this, "Failed to add coins, please try again later", Toast.LENGTH_SHORT).show()
            })
    }

    // The spinning state is not tracked; this does nothing
    fun setSpinning(spinning: Boolean) {}

    override fun onDestroy() {
        // Drops the pending delayed startSpin so it cannot touch views after destruction.
        spinHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Forwards every result, including the share intents' code 1001, to the SDK callback manager,
     * which exists only once the share sheet has been opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::callbackManager.isInitialized) callbackManager.onActivityResult(requestCode, resultCode, data)
    }

}
