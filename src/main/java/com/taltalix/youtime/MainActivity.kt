/*
 * Runs the app's main screen: a bottom RadioGroup picks a tab, and onCheckedChanged either pages
 * the ViewPager (home 0, list 1, my 2) or swaps it for a frame holding the message fragment.
 * onCreate sets up language, install referrer, ads, Google and Facebook sign-in and daily
 * counters, then asks for permissions, which on API 23 and up leads to anonymous login and then
 * FCM token upload. The create-video button checks coins and a bound account, and opens login
 * dialogs whose bind calls end by starting StartActivity with request code 100. Screens talk
 * through sticky RxBus events, and onDestroy disposes the subscription fields and clears sticky
 * events.
 */
package com.taltalix.youtime

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.ads.NativeAd
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.taltalix.youtime.activity.CountryActivity
import com.taltalix.youtime.activity.SignInActivity
import com.taltalix.youtime.activity.TurntableActivity
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.activity.WebViewActivity
import com.taltalix.youtime.adapter.MainPagerAdapter2
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.AdUnitIds
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.MainBinding
import com.taltalix.youtime.data.DotBean
import com.taltalix.youtime.data.UserInfo
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.dialog.LoadingDialog
import com.taltalix.youtime.event.CountryEvent
import com.taltalix.youtime.event.FcmTokenEvent
import com.taltalix.youtime.event.HomePageEvent
import com.taltalix.youtime.event.MainIndexEvent
import com.taltalix.youtime.event.MeInfoEvent
import com.taltalix.youtime.event.VideoPauseEvent
import com.taltalix.youtime.event.YtbVideoEvent
import com.taltalix.youtime.message.MessageFragment
import com.taltalix.youtime.message.MessageListBean
import com.taltalix.youtime.shortvideo.StartActivity
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.MyDataDBOpenHelp
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.SharedParametersUtils
import com.taltalix.youtime.utils.toast
import com.taltalix.youtime.viewmodel.AppRadioButton
import com.youtime.youtime.R

import io.reactivex.disposables.Disposable

import java.util.Date

class MainActivity : BaseActivity<MainBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Only a first back press (repeatCount 0) is handled; held-key repeats go to super. While
     * homePageResId is 1, as set by a HomePageEvent from elsewhere, back is consumed by resetting
     * the field and posting a sticky HomePageEvent with resId 0, so that press does not count
     * toward exit. Otherwise handleBackPress applies the press-twice-to-exit rule. Both cases
     * report the key as handled, so the system never finishes the activity on its own here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.repeatCount == 0) {
                 if (homePageResId==1){
                     homePageResId = 0
                     val homeEvent = HomePageEvent()
                     homeEvent.resId = homePageResId
                     RxBus.getDefault().postSticky(homeEvent)
                     return true
                }
                handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops at the first permission not granted and returns false with no side effects. Only when
     * every permission in the array is granted does it call loginAnonymously before returning
     * true. An empty array counts as all granted.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        var result: Int
        for (perms in permissions) {
            //检查是否有权限
            result = androidx.core.content.ContextCompat.checkSelfPermission(this, perms)
            if (result != PackageManager.PERMISSION_GRANTED) {
                //只要有一个权限没有被授予, 则直接返回 false
                return false
            }
        }
        loginAnonymously()
        return true
    }

    /**
     * Request code 1 is the one requestPermissions uses. loginAnonymously runs for that code
     * whatever the user answered, so a denied camera or storage permission does not block getting
     * a uid. Other request codes only reach super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        break
                    }
                }
                loginAnonymously()
            }
        }
    }

    /**
     * Process-wide state shared with other screens. uid, email, phone and myTabSelected can be
     * read anywhere but written only inside MainActivity. Reading a lateinit ad holder before it
     * is assigned throws UninitializedPropertyAccessException. initRewardedAd assigns rewardedAd
     * in onCreate, but this class gives interstitialAd and facebookInterstitialAd no value.
     */
    companion object {
        var uid = ""
            private set
        var email = ""
            private set
        var phone = ""
            private set
        /**
         * Set to true when the my tab is chosen in onCheckedChanged; nothing in this class sets it
         * back to false.
         */
        var myTabSelected = false
            private set
        /**
         * Becomes true when the ytb option in the login popup is tapped, and false when a
         * YtbVideoEvent of type 4 reaches the subscription in init. Its setter is public, so other
         * code can also write it.
         */
        var isYoutubeActive = false
        lateinit var interstitialAd: InterstitialAd
        lateinit var rewardedAd: RewardedAd
        lateinit var facebookInterstitialAd: com.facebook.ads.InterstitialAd

        var nativeAd: NativeAd? = null
        /**
         * dbHelp is replaced with a new MyDataDBOpenHelp on every onCreate, including the one that
         * follows a language recreate.
         */
        var dbHelp: MyDataDBOpenHelp? = null

        /**
         * Creates a fresh RewardedAd for the primary unit id and stores it in the shared
         * rewardedAd before loading, so every reader of MainActivity.rewardedAd sees this newest
         * instance. Loading is asynchronous, so the returned ad may not be loaded yet. Its
         * readiness is reported only to the log callbacks here.
         */
        fun loadRewardedAd(context: Context): RewardedAd {
            rewardedAd = RewardedAd(context, AdUnitIds.getPrimaryAdUnitId())
            val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    Log.e("xz", "2222")
                }

                override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                    Log.e("xz", "adError$adError")
                }
            }
            rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
            return rewardedAd
        }

        /**
         * Returns Settings.Secure.ANDROID_ID, read through MyApplication.context's content
         * resolver rather than through the context passed in. loginAnonymously sends this value
         * with the "fast" login type.
         */
        fun deviceId(context: Context): String {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return Settings.Secure.getString(MyApplication.context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /** The stored user's profile, which EditActivity shows while the Me tab has none. */
        fun getNickname(): String = AppUtils.getUserInfo()?.nickname ?: ""
        /**
         * Like getNickname, these return an empty string when no user info is stored or the field
         * is null. getSexual turns the stored value into text with toString.
         */
        fun getBirthday(): String = AppUtils.getUserInfo()?.birthday ?: ""
        fun getSexual(): String = AppUtils.getUserInfo()?.sexual?.toString() ?: ""

        /**
         * Starts MainActivity with no extras, so handleIntentExtras reads id 0 and leaves the tab
         * selection alone.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun startWithId(context: Context, id: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Cached message tab fragment, filled on first need in onCheckedChanged.
     */
    private var messageFragment: MessageFragment? = null
    /**
     * onDestroy disposes all four subscriptions. accountSubscription is reassigned each time the
     * login popup is built.
     */
    private var homePageSubscription: Disposable? = null
    private var accountSubscription: Disposable? = null
    private var ytbSubscription: Disposable? = null
    private var fcmSubscription: Disposable? = null
    /**
     * Shared by the phone bind in showLoginDialog and the Google button. onActivityResult and the
     * bind callbacks each close it if it is showing.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned only in requestInstallReferrer; reading it before that call throws.
     */
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Wires the bus and the pager. A YtbVideoEvent of type 4 logs a ytb_login_fail analytics
     * event, clears isYoutubeActive and opens the phone login dialog as a fallback. The
     * FcmTokenEvent subscription passes any token posted on the bus straight to sendFcmToken, with
     * none of the uid or change checks that fetchFcmToken makes. initData then starts tracking
     * HomePageEvent for the back key.
     */
    override fun init() {
        ytbSubscription = RxBus.getDefault().toObservable(YtbVideoEvent::class.java)
            .subscribe { ytb: YtbVideoEvent ->
                if (ytb.type == 4) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@MainActivity)
                    val bundle = Bundle()
                    bundle.putString("ytb_login_fail", "ytb_login_fail")
                    firebaseAnalytics.logEvent("ytb_login_fail", bundle)
                    isYoutubeActive = false
                    Log.e("zzz", "ytb_login_fail")
                    showLoginDialog()
                }
            }
        // Keeps up to four pages on each side of the current one alive, so switching between the
        // adapter's pages within that range does not destroy their fragments or lose their state.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = MainPagerAdapter2(supportFragmentManager)
        binding.radioGroup.setOnCheckedChangeListener(this)
        handleDeepLink()
        MobileAds.initialize(
            this@MainActivity
        ) { initializationStatus: InitializationStatus -> }
        fetchFcmToken()
        fcmSubscription = RxBus.getDefault().toObservable(FcmTokenEvent::class.java)
            .subscribe { fcmTokenEvent: FcmTokenEvent ->
                sendFcmToken(fcmTokenEvent.token)
                Log.e("zzz", "token received")
            }
        initData()

    }

    /**
     * Last resId seen in a HomePageEvent, and 0 at start. onKeyDown treats 1 as a state that the
     * back key must undo before the exit rule applies.
     */
    private var homePageResId = 0

    /**
     * Keeps homePageResId in step with HomePageEvent posts. Once the error or completion callback
     * runs, the subscription ends and the field stops updating until the activity is created
     * again.
     */
    private fun initData() {
        homePageSubscription = RxBus.getDefault().toObservable(
            HomePageEvent::class.java
        ).subscribe({ homePageEvent: HomePageEvent ->
            homePageResId = homePageEvent.resId
        }, { t: Throwable ->
            println(" error msg = " + t.message + " ")
        }, {
            println(" completed ")
        })
    }


    //fragment 管理
    private fun fragmentManagerExt() {
        // Only onPageSelected acts. Page 0 gets a transparent tab bar and any other page an opaque
        // black one, the same colours onCheckedChanged sets for tab clicks. Example: selecting
        // page 1 sets #000000.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.radioGroup.setBackgroundColor(Color.parseColor("#00000000"))
                } else {
                    binding.radioGroup.setBackgroundColor(Color.parseColor("#000000"))
                }
            }
        })
    }

    /**
     * applyLanguage switches the resources, and recreate rebuilds the activity so every view is
     * inflated again in the new language. The rest of the current onCreate still runs before the
     * rebuild happens.
     */
    override fun onLanguageChanged(language: String?) {
        applyLanguage()
        recreate()
    }


    override fun createBinding(inflater: LayoutInflater): MainBinding = MainBinding.inflate(inflater)

    /**
     * Reads the extras set by startWithId and by callers that pass a videoId. A non-empty videoId
     * is fetched from the server, and VideoActivity opens once the detail arrives. A failed
     * request is dropped silently. The jump_info extra is only logged.
     */
    private fun handleIntentExtras() {
        val id = intent.getIntExtra("id", 0)
        val videoId = intent.getStringExtra("videoId")
        Log.e("zzz", "videoId:$videoId")
        Log.e("zzz", "videoId1:" + intent.getStringExtra("jump_info"))
        // Checking a button goes through onCheckedChanged, which already moves the pager.
        // clearCheck first ensures the listener fires even if that button was checked. The ids
        // match startWithId: 2 is the my tab on page 2, and 1 (from a push) is the message tab.
        if (id == 2) {
            val radioGroup: RadioGroup = findViewById(R.id.radio_group)
            radioGroup.clearCheck()
            val myTabButton = findViewById<AppRadioButton>(R.id.rb_my)
            myTabButton.isChecked = true
            binding.viewPager.setCurrentItem(id, false)
        } else if (id == 1) {
            val radioGroup: RadioGroup = findViewById(R.id.radio_group)
            radioGroup.clearCheck()
            val messageTabButton = findViewById<AppRadioButton>(R.id.rb_message)
            messageTabButton.isChecked = true
            binding.viewPager.setCurrentItem(id, false)
        }
        if (!TextUtils.isEmpty(videoId)) {
            ApiClient
                .service
                .getVideoDetail(videoId)
                .compose(RxTransformers.activityTransformer(this))
                .subscribe({ videoInfo: VideoInfo? ->
                    VideoActivity.start(
                        this@MainActivity,
                        videoInfo!!
                    )
                }) { }
        }
    }

    /**
     * Acts only when the intent's data URI has the path /videoDetail. Example: a link ending in
     * /videoDetail?videoId=42 fetches video 42 and opens VideoActivity. An intent with no data, or
     * with any other path, does nothing here, and request errors are ignored.
     */
    private fun handleDeepLink() {
        val uri = intent.data
        if (uri != null) {
            val action = uri.path
            if ("/videoDetail" == action) {
                val videoId = uri.getQueryParameter("videoId")
                ApiClient
                    .service
                    .getVideoDetail(videoId)
                    .compose(RxTransformers.activityTransformer(this))
                    .subscribe({ videoInfo: VideoInfo? ->
                        VideoActivity.start(
                            this@MainActivity,
                            videoInfo!!
                        )
                    }) { }
            }
        }
    }

    /**
     * getResult throws ApiException when the Google flow failed or was cancelled; that path shows
     * a toast and falls back to the phone dialog. On success, the account's email, display name
     * and ID token are bound to the current uid under type google. A successful bind does three
     * things: it posts MeInfoEvent(500), which closes the login popup; it stores the email, and a
     * non-empty stored email makes the create button skip the popup later; and it opens
     * StartActivity with code 100.
     */
    @SuppressLint("CheckResult")
    private fun handleGoogleSignIn(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val token = account!!.idToken ?: ""
            val nickname = if (account.displayName!!.isNotEmpty()) account.displayName!! else ""
            val email = if (account.email!!.isNotEmpty()) account.email!! else ""
            ApiClient.service.apply {
                bind(AppUtils.getUid(), "google", email, "", nickname, "", token)
                    .compose(RxTransformers.activityTransformer(this@MainActivity))
                    .subscribe({
                        val event = MeInfoEvent(500)
                        RxBus.getDefault().postSticky(event)
                        AppUtils.setEmail(email)
                        val intent = Intent(this@MainActivity, StartActivity::class.java)
                        this@MainActivity.startActivityForResult(intent, 100)
                        Toast.makeText(this@MainActivity, "Bind Success", Toast.LENGTH_SHORT).show()
                    }) {
                        this@MainActivity.toast(it.message)
                    }
            }
        } catch (e: ApiException) {
            Toast.makeText(this, "login fail", Toast.LENGTH_SHORT).show()
            showLoginDialog()
            Log.e("zzz", "signInResult:failed code=" + e.statusCode)
            Log.e("zzz", "signInResult:failed code=" + e.message)
        }
    }

    /**
     * Shows the bottom dialog for binding a phone number. It first posts MeInfoEvent(500), which
     * makes any open popup_login dialog dismiss itself, so only this dialog remains. The chosen
     * country arrives as a CountryEvent from CountryActivity and replaces tv_number's text. That
     * subscription lives only as long as this dialog and is disposed on dismiss.
     */
    @SuppressLint("CheckResult")
    fun showLoginDialog() {
        val event = MeInfoEvent(500)
        RxBus.getDefault().postSticky(event)

        val dialog1 = Dialog(this, R.style.Comment_BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.pup_number, null) as LinearLayout

        view.findViewById<ImageView>(R.id.iv_com).setOnClickListener {
            dialog1.dismiss()
        }

        val countrySubscription = RxBus.getDefault().toObservable(CountryEvent::class.java)
            .subscribe { countryEvent: CountryEvent ->
                view.findViewById<TextView>(R.id.tv_number).text = countryEvent.country
            }
        dialog1.setOnDismissListener { countrySubscription.dispose() }

        // tv_number is expected to hold a "+" followed by the dialing code. split("+") puts the
        // text before it at index 0 and the code at index 1. Example: a text ending in "+55" with
        // a typed 11987654321 gives +5511987654321, which is both validated and bound.
        view.findViewById<LinearLayout>(R.id.tv_sure).setOnClickListener {
            val allText =
                view.findViewById<TextView>(R.id.tv_number).text.toString().split("+")
            Log.e("xz", view.findViewById<TextView>(R.id.tv_number).text.toString())
            val allText1 = allText[1] + view.findViewById<EditText>(R.id.ed_number).text.toString()
            Log.e("xz", "+" + allText1)
            Log.e("xz", allText[1])


            if (!isValidPhoneNumber(
                    "+" + allText[1] + view.findViewById<EditText>(R.id.ed_number).text.toString(),
                    allText[1]
                )
            ) {
                // An invalid number only reveals the tv_sorry text; the dialog stays open for
                // another try.
                view.findViewById<TextView>(R.id.tv_sorry).visibility = View.VISIBLE

            } else {
                // Not cancelable, so the user cannot leave the wait while bind runs. The success
                // and error callbacks both close it.
                loadingDialog = LoadingDialog(this)
                loadingDialog?.setCancelable(false)
                loadingDialog?.show()
                ApiClient
                    .service
                    .bind(
                        AppUtils.getUid(),
                        "phone",
                        "",
                        "",
                        "",
                        "",
                        "+" + allText[1] + view.findViewById<EditText>(R.id.ed_number).text.toString()
                    )
                    .compose(RxTransformers.activityTransformer(this))
                    .subscribe({
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                        val intent = Intent(this@MainActivity, StartActivity::class.java)
                        this@MainActivity.startActivityForResult(intent, 100)
                        Toast.makeText(this@MainActivity, "Bind Success", Toast.LENGTH_SHORT).show()
                        // The phone is stored only after the server accepts it. A failed bind
                        // leaves AppUtils.getPhone unchanged, so the create button keeps showing
                        // the login popup.
                        AppUtils.setPhone("+" + allText[1] + view.findViewById<EditText>(R.id.ed_number).text.toString())
                        dialog1.dismiss()
                    }) {
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                        Toast.makeText(
                            this@MainActivity,
                            "Network request failed, please try again.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        }

        // CountryActivity reports the pick through a CountryEvent, and the subscription above
        // writes it into this view.
        view.findViewById<TextView>(R.id.tv_number).setOnClickListener {
            val intent = Intent(this@MainActivity, CountryActivity::class.java)
            this@MainActivity.startActivity(intent)
        }

        view.findViewById<TextView>(R.id.tv_Privacy_number).setOnClickListener {
            WebViewActivity.start(this@MainActivity, "http://www.vendor.example/privacy_policy.html")
        }

        view.findViewById<TextView>(R.id.tv_Service_number).setOnClickListener {
            WebViewActivity.start(this@MainActivity, "http://www.vendor.example/service.html")
        }

        dialog1.setContentView(view)
        // Places the dialog at the bottom with full screen width and 65% of the screen height. For
        // a 2000-pixel-tall screen, the dialog is 1300 pixels high.
        dialog1.window!!.apply {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = resources.displayMetrics.widthPixels
                height = (resources.displayMetrics.heightPixels * 0.65).toInt()
                alpha = 1f
            }
        }
        dialog1.show()
    }

    /**
     * A parse failure counts as invalid. The number passed in starts with "+", so PhoneNumberUtil
     * reads the country from the number itself and the second argument does not decide the region.
     * isValidNumber then checks the number against that country's length and prefix rules.
     */
    fun isValidPhoneNumber(phoneNumber: String, countryCode: String): Boolean {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            val phone = phoneUtil.parse(phoneNumber, countryCode)
            return phoneUtil.isValidNumber(phone)
        } catch (ex: NumberParseException) {
        }
        return false
    }

    /**
     * Runs only while no uid is stored; once a login has succeeded, later calls do nothing. The
     * "fast" login sends the device id. On success, user info, uid and token are stored before
     * fetchFcmToken runs, because it needs a non-empty uid to send the token. The sticky UserInfo
     * and MeInfoEvent(1) let screens that subscribe later still see the new account. A failed
     * request is ignored and the uid stays empty, so the next call tries again.
     */
    @SuppressLint("CheckResult")
    fun loginAnonymously() {
        if (AppUtils.getUid().isEmpty()) {
            ApiClient.service
                .login("fast", deviceId(this))
                .compose(RxTransformers.activityTransformer(this))
                .subscribe({ userInfo: UserInfo ->
                    AppUtils.setUserInfo(userInfo)
                    RxBus.getDefault().postSticky(userInfo)
                    AppUtils.setUid(userInfo.uid)
                    AppUtils.setToken(userInfo.token)
                    fetchFcmToken()
                    val event = MeInfoEvent(1)
                    RxBus.getDefault().postSticky(event)
                }) { }
        }
    }

    /**
     * Asks Firebase for the instance token and sends it only when a uid exists and the token
     * differs from the last one the server accepted. Example: a stored A and a current B sends B,
     * while a stored B and a current B sends nothing. With no uid yet, nothing is sent;
     * loginAnonymously calls this again after storing one.
     */
    private fun fetchFcmToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
            OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    Log.e("FCM_Token", "getInstanceId failed" + task.exception)
                    return
                }
                // Get new Instance ID token
                val instanceIdResult: InstanceIdResult? = task.result
                val token: String? = instanceIdResult?.token
                Log.e("FCM_Token", "getInstanceId failed")
                if (!TextUtils.isEmpty(AppUtils.getUid()) && (TextUtils.isEmpty(AppUtils.getFcmToken()) || !token.equals(
                        AppUtils.getFcmToken()
                    ))
                ) {
                    sendFcmToken(token)
                }
            }
        })
    }

    /**
     * The permission set follows the app's target SDK: below Q, the request also includes
     * WRITE_EXTERNAL_STORAGE. Runtime requests apply only when both the device API level and the
     * target SDK read from PackageManager are at least 23. Otherwise this method neither asks for
     * permissions nor calls loginAnonymously.
     */
    fun requestPermissions() {
        try {
            val permissions: Array<String> = if (MyApplication.getTargetSdkVersion() < Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                )
            }
            var targetSdkVersion = 0
            try {
                val info = packageManager.getPackageInfo(packageName, 0)
                targetSdkVersion = info.applicationInfo.targetSdkVersion
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            if (Build.VERSION.SDK_INT >= 23 && targetSdkVersion >= 23) {
                if (hasPermissions(permissions)) {
                    loginAnonymously()
                    return
                }
                // ActivityCompat.requestPermissions returns at once, and the answer arrives later
                // in onRequestPermissionsResult with code 1. loginAnonymously is called here
                // without waiting for that answer.
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    permissions,
                    1
                )
                loginAnonymously()
            }
        } catch (e: Exception) {
            Toast.makeText(
                this@MainActivity,
                "Check whether the permission to allow the camera is turned on",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The token is saved locally only after the server accepts it. fetchFcmToken therefore
     * compares against the last registered token, and a failed send is retried on the next fetch.
     */
    @SuppressLint("CheckResult")
    private fun sendFcmToken(token: String?) {
        ApiClient.service
            .regToken(token)
            .compose(RxTransformers.activityTransformer(this))
            .subscribe({ res: Any? -> AppUtils.setFcmToken(token) }) { }
    }

    /**
     * Same steps as the companion loadRewardedAd, but with this activity as context and callbacks
     * that do nothing. It also assigns the shared rewardedAd before returning it.
     */
    fun loadRewardedAd(): RewardedAd {
        rewardedAd = RewardedAd(this, AdUnitIds.getPrimaryAdUnitId())
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                // Ad failed to load.
            }
        }
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
        return rewardedAd
    }

    /**
     * Assigns rewardedAd the instance that loadRewardedAd has already stored there, so the field
     * ends up holding that same newly loading ad.
     */
    fun initRewardedAd() {
        rewardedAd = loadRewardedAd()
    }

    /**
     * Collects Facebook login results. It delivers them only because onActivityResult passes every
     * result on to it, whatever the request code.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Google sign-in request code. Permission requests also use 1, but their answers go to
     * onRequestPermissionsResult, not onActivityResult, so the two never mix. StartActivity is
     * started with code 100.
     */
    private val RC_SIGN_IN = 1

    /**
     * Sets up the activity's services and the create-video button. language1 holds the language
     * last applied. When it differs from the chosen language, it is updated and the activity is
     * recreated; otherwise it is cleared. Example: with language1 "" and language en, en is stored
     * and the activity recreates; the rebuilt onCreate finds en equal to en and clears language1
     * back to "".
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppUtils.getLanguage1() != AppUtils.getLanguage()) {
            val newLanguage: String = AppUtils.getLanguage()
            AppUtils.setLanguage1(newLanguage)
            // 在这里执行切换语言后的处理操作
            onLanguageChanged("Language")
        } else {
            AppUtils.setLanguage1("")
        }

        // An install time of 0 means no referrer answer has been saved yet, so the referrer
        // service is asked. Once it answers OK, the install begin time is stored and later
        // launches skip this step. A null value skips the request.
        val installTime = AppUtils.getInstallTime()

        if (installTime != null && installTime.toLong() == 0L) {
            requestInstallReferrer()
        }
        MobileAds.initialize(this) { initializationStatus -> }
        initRewardedAd()
        MainActivity.Companion.dbHelp = MyDataDBOpenHelp(this)
        // The options ask for an ID token for the given web client id and for the email. Both
        // reach the server in handleGoogleSignIn's bind call.
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            )
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)

        // Registered on the shared LoginManager on each onCreate. On success, a Graph me request
        // fetches the profile, and its id and name are bound to the current uid under type
        // facebook. A successful bind saves the login flag and stores the text "email" as the
        // email, so the create button no longer shows the login popup. It then opens StartActivity
        // with code 100.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.e("xy", "登录成功")
                val request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken()
                ) { `object`, response ->
                    Log.e("xy", response.toString())
                    Toast.makeText(this@MainActivity, "success", Toast.LENGTH_SHORT)
                        .show()
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@MainActivity)
                    val bundle = Bundle()
                    bundle.putString("login_success", "login_success")
                    firebaseAnalytics.logEvent("login_success", bundle)
                    val userId = response.getJSONObject()["id"].toString()
                    val name = response.getJSONObject()["name"].toString()
                    ApiClient.service
                        .apply {
                            bind(AppUtils.getUid(), "facebook", userId, name)
                                .compose(
                                    RxTransformers.activityTransformer(
                                        this@MainActivity
                                    )
                                )
                                .subscribe({
                                    SharedParametersUtils.Companion.savalogin(true)
                                    AppUtils.setEmail("email")
                                    val intent = Intent(this@MainActivity, StartActivity::class.java)
                                    this@MainActivity.startActivityForResult(intent, 100)
                                    Toast.makeText(this@MainActivity, "Bind Success", Toast.LENGTH_SHORT).show()
                                }) {
                                    this@MainActivity.toast(it.message)
                                }
                        }
                }
                val parameters = Bundle()
                // Only id and name are read from the response; the other requested fields are not
                // used here.
                parameters.putString("fields", "id,name,email,gender, birthday")
                request.setParameters(parameters)
                request.executeAsync()
            }

            override fun onCancel() {
                Log.e("xy", "登录取消")
                Toast.makeText(this@MainActivity, "failed", Toast.LENGTH_SHORT).show()
            }

            // A Facebook error falls back to phone login.
            override fun onError(error: FacebookException) {
                Log.e("xy", "登录错误")
                Toast.makeText(
                    this@MainActivity,
                    "facebook login request failed, please try mobile phone login.",
                    Toast.LENGTH_SHORT
                ).show()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this@MainActivity)
                val bundle = Bundle()
                bundle.putString("login_fail", "login_fail")
                firebaseAnalytics.logEvent("login_fail", bundle)
                showLoginDialog()
            }
        })

        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken!!.isExpired
        // savaYeData(0) records the home tab as current, which matches what onCheckedChanged
        // stores for rb_home. A saved time of 0 means no day window has started yet, so the
        // current time is stored.
        val companion = SharedParametersUtils.Companion
        companion.savaYeData(0)
        if (companion.getTime() != 0L) {
            // reset the daily counters once a day has passed since the saved time
            if (Date().time - companion.getTime()!! >= 24 * 60 * 60 * 1000) {
                // The window is 24*60*60*1000 = 86,400,000 ms from the saved time. Example: with a
                // save at 10:00 yesterday, a launch at 09:59 keeps the counters and one at 10:00
                // resets them. The reset copies the play and feed frequencies into the Me
                // counters. The next window starts at now, not at the old time plus one day.
                companion.savaTime(Date().time)
                companion.savaMePlayFrequency(companion.getPlayFrequency())
                companion.savaMeFeedFrequency(companion.getFeedFrequency())
            }
        } else {
            companion.savaTime(Date().time)
        }

        // Permissions come first because their path starts anonymous login. The intent extras then
        // select a tab and may open a video, and finally the pager listener is added.
        requestPermissions()
        handleIntentExtras()
        fragmentManagerExt()

        // Creating a video needs six coins, and missing user info counts as 0 coins. With fewer,
        // the no-coin dialog offers sign-in, the turntable and, on BR devices, an external offer.
        // With enough coins, a stored email, phone or ytb binding opens StartActivity with code
        // 100; with none of them, the bottom login popup appears.
        binding.tvCreateVideo.setOnClickListener {
            if ((AppUtils.getUserInfo()?.coin ?: 0) < 6) {
                val dialog1 = Dialog(this@MainActivity, R.style.SignIn_Dialog)
                val view =
                    LayoutInflater.from(this@MainActivity).inflate(R.layout.pop_nocoin, null)
                val view1 = view as LinearLayout
                view1.findViewById<LinearLayout>(R.id.close_nocoin)
                    .setOnClickListener { dialog1.dismiss() }

                // The country of the app's current locale decides whether the extra entry appears.
                // Only BR shows in_fun, whose link opens in whatever app handles ACTION_VIEW.
                val language = MyApplication.context.resources.configuration.locale.country
                if (language.uppercase() == "BR") {
                    view1.findViewById<FrameLayout>(R.id.in_fun).visibility = View.VISIBLE
                }
                view1.findViewById<FrameLayout>(R.id.in_sign)
                    .setOnClickListener {
                        val intent =
                            Intent(this@MainActivity, SignInActivity::class.java)
                        this@MainActivity.startActivity(intent)
                        dialog1.dismiss()
                    }
                view1.findViewById<FrameLayout>(R.id.in_fun).setOnClickListener {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url = Uri.parse("https://promo.example/yt")
                    intent.data = content_url
                    this@MainActivity.startActivity(intent)
                }
                view1.findViewById<FrameLayout>(R.id.in_tu)
                    .setOnClickListener {
                        val intent =
                            Intent(this@MainActivity, TurntableActivity::class.java)
                        this@MainActivity.startActivity(intent)
                        dialog1.dismiss()
                    }
                view1.findViewById<TextView>(R.id.tv_Privacy_nocoin)
                    .setOnClickListener {
                        WebViewActivity.start(
                            this@MainActivity,
                            "http://www.vendor.example/privacy_policy.html"
                        )
                    }

                view1.findViewById<TextView>(R.id.tv_Service_nocoin)
                    .setOnClickListener {
                        WebViewActivity.start(
                            this@MainActivity,
                            "http://www.vendor.example/service.html"
                        )
                    }
                // Shows the coin balance that failed the check, for example 4 when the stored user
                // has 4 coins, or 0 with no user info.
                view1.findViewById<TextView>(R.id.your_coin).text =
                    (AppUtils.getUserInfo()?.coin ?: 0).toString() + ""
                dialog1.setContentView(view)
                val window = dialog1.window
                window!!.setGravity(Gravity.CENTER)
                val lp = window.attributes
                lp.width = resources.displayMetrics.widthPixels
                // Centred, full width and 80% of the screen height; a 2000-pixel-tall screen gives
                // 1600 pixels.
                lp.height =
                    (resources.displayMetrics.heightPixels * 0.8).toInt()
                window.attributes = lp
                dialog1.show()
            } else {
                try {
                    if (AppUtils.getEmail() != "" || AppUtils.getPhone() != "" || AppUtils.getYtb() != "") {
                        val intent = Intent(this@MainActivity, StartActivity::class.java)
                        this@MainActivity.startActivityForResult(intent, 100)
                    } else {
                        if (TextUtils.isEmpty(AppUtils.getEmail())) {
                            val dialog1 = Dialog(this@MainActivity, R.style.Comment_BottomDialog)
                            val view = LayoutInflater.from(this@MainActivity)
                                .inflate(R.layout.popup_login, null) as LinearLayout
                            view.findViewById<ImageView>(R.id.iv_com)
                                .setOnClickListener { dialog1.dismiss() }

                            // Closes this popup when a MeInfoEvent with 500 arrives;
                            // showLoginDialog and a successful Google bind both post one. The
                            // field keeps only the newest subscription, and onDestroy disposes it.
                            accountSubscription = RxBus.getDefault()
                                .toObservable(MeInfoEvent::class.java)
                                .subscribe { meInfoEvent: MeInfoEvent ->
                                    if (meInfoEvent.meInfo == 500) {
                                        dialog1.dismiss()
                                    }
                                }

                            // The result comes back through onActivityResult into callbackManager,
                            // and from there to the callback registered in onCreate.
                            view.findViewById<LinearLayout>(R.id.facebook).setOnClickListener {
                                try {
                                    LoginManager.getInstance().logInWithReadPermissions(
                                        this@MainActivity,
                                        listOf("public_profile", "email")
                                    )
                                } catch (e: Exception) {
                                    Toast.makeText(this@MainActivity, "failed", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }

                            // onActivityResult closes the loading dialog before it handles the
                            // Google result, whatever the outcome.
                            view.findViewById<LinearLayout>(R.id.google).setOnClickListener {
                                loadingDialog = LoadingDialog(this@MainActivity)
                                loadingDialog!!.setCancelable(false)
                                loadingDialog!!.show()
                                startGoogleSignIn()
                            }

                            // Posts a sticky YtbVideoEvent of type 3 for whichever component
                            // handles ytb login. A failure comes back as type 4 to the
                            // subscription in init, which clears isYoutubeActive again.
                            view.findViewById<LinearLayout>(R.id.ytb).setOnClickListener {
                                RxBus.getDefault().postSticky(YtbVideoEvent(null, 3))
                                isYoutubeActive = true
                            }

                            view.findViewById<TextView>(R.id.tv_Privacy).setOnClickListener {
                                WebViewActivity.start(
                                    this@MainActivity,
                                    "http://www.vendor.example/privacy_policy.html"
                                )
                            }

                            view.findViewById<TextView>(R.id.tv_Service).setOnClickListener {
                                WebViewActivity.start(
                                    this@MainActivity,
                                    "http://www.vendor.example/service.html"
                                )
                            }
                            dialog1.setContentView(view)
                            val window = dialog1.window
                            window!!.setGravity(Gravity.BOTTOM)
                            //设置对话框大小
                            val lp = window.attributes
                            lp.width = resources.displayMetrics.widthPixels
                            lp.height =
                                (resources.displayMetrics.heightPixels * 0.65).toInt()
                            lp.alpha = 1f
                            window.attributes = lp
                            dialog1.show()
                        } else {
                            val intent = Intent(this@MainActivity, StartActivity::class.java)
                            this@MainActivity.startActivityForResult(intent, 100)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        this@MainActivity,
                        "Check whether the permission to allow the camera is turned on",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    /**
     * Starts at 0, so the first press compares the full current time against 0 and shows the hint.
     */
    private var lastBackPressTime: Long = 0
    /**
     * A second press within 2000 ms finishes the activity; otherwise the hint is shown and the
     * window restarts. Example: presses at 10,000 and 11,500 ms exit, because the gap is 1,500.
     * Presses at 10,000 and 12,500 ms show the hint twice.
     */
    fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000) {
            val toast = Toast.makeText(this, "Press again to exit the app", Toast.LENGTH_SHORT)
            toast.show()
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    /**
     * Clearing all sticky events means stale tab, login or pause events are not delivered to the
     * next MainActivity, including the one made by a language recreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        homePageSubscription?.dispose()
        fcmSubscription?.dispose()
        ytbSubscription?.dispose()
        accountSubscription?.dispose()
        RxBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Every change first shows the pager and hides fl_container; only the message tab swaps them.
     * Each tab posts a sticky VideoPauseEvent whose resId is its tab position (home 0, list 1,
     * message 2, my 3), while the pager indices differ (home 0, list 1, my 2). clearCheck also
     * calls this with -1, which matches no branch and only restores the pager's visibility.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.viewPager.visibility = View.VISIBLE
        binding.flContainer.visibility = View.GONE
        when (checkedId) {
            R.id.rb_home -> {

                binding.radioGroup.setBackgroundColor(Color.parseColor("#00000000"))
                // Home and list record their tab with savaYeData; message and my leave the last
                // stored value unchanged.
                SharedParametersUtils.Companion.savaYeData(0)
                binding.viewPager.setCurrentItem(0, false)
                val videoPauseEvent = VideoPauseEvent()
                videoPauseEvent.resId = 0
                RxBus.getDefault().postSticky(videoPauseEvent)
            }
            R.id.rb_list -> {
                binding.radioGroup.setBackgroundColor(Color.parseColor("#000000"))
                SharedParametersUtils.Companion.savaYeData(1)
                val videoPauseEvent = VideoPauseEvent()
                videoPauseEvent.resId = 1
                RxBus.getDefault().postSticky(videoPauseEvent)
                binding.viewPager.setCurrentItem(1, false)
            }
            R.id.rb_message -> {
                binding.radioGroup.setBackgroundColor(Color.parseColor("#000000"))
                binding.viewPager.visibility = View.GONE
                binding.flContainer.visibility = View.VISIBLE
                val videoPauseEvent = VideoPauseEvent()
                videoPauseEvent.resId = 2
                RxBus.getDefault().postSticky(videoPauseEvent)
                // The message fragment is added to fl_container once and reused on later
                // selections, also after a recreate has restored it.
                messageFragment = messageFragment ?: supportFragmentManager.findFragmentById(R.id.fl_container) as? MessageFragment
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.fl_container, messageFragment!!)
                    fragmentTransaction.commit()
                }
            }
            R.id.rb_my -> {
                binding.radioGroup.setBackgroundColor(Color.parseColor("#000000"))
                val videoPauseEvent = VideoPauseEvent()
                videoPauseEvent.resId = 3
                RxBus.getDefault().postSticky(videoPauseEvent)
                myTabSelected = true
                binding.viewPager.setCurrentItem(2, false)
            }
        }
    }

    /**
     * Connects asynchronously. Only an OK answer reads the details and stores
     * installBeginTimestampSeconds, a value in seconds. Any other answer leaves the stored install
     * time at 0, so onCreate asks again on the next launch. The connection is ended after any
     * answer.
     */
    fun requestInstallReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl: String? = response.installReferrer
                        val referrerClickTime: Long = response.referrerClickTimestampSeconds
                        val appInstallTime: Long = response.installBeginTimestampSeconds
                        val instantExperienceLaunched: Boolean = response.googlePlayInstantParam
                        Log.e("zzz", "referrerUrl:" + referrerUrl)
                        Log.e("zzz", "referrerClickTime:" + referrerClickTime)
                        Log.e("zzz", "appInstallTime:" + appInstallTime)
                        Log.e("zzz", "instantExperienceLaunched:" + instantExperienceLaunched)
                        AppUtils.setInstallTime(appInstallTime)
                    }
                }
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * Every result goes to the Facebook callbackManager first, and any showing loading dialog is
     * closed, including after StartActivity returns with code 100. Only RC_SIGN_IN results are
     * read as a Google sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }

        if (requestCode == RC_SIGN_IN) {

            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignIn(task)
            val result = GoogleSignIn.getLastSignedInAccount(this)
            Log.e("zzz", "id:" + result)

        }
    }

    /**
     * Compares the server's fans, user_msg and official_msg summaries with the stored DotBean
     * records, where info is the last seen value and rede marks it as read. A missing record is
     * created unread with the server value, and a changed value replaces info and is marked
     * unread; either case turns the small dot on. An unread record also turns it on, though for
     * fans and interactions only when its info is non-empty. Request errors are ignored, and
     * exceptions are logged.
     */
    @SuppressLint("CheckResult")
    fun refreshDots() {
        ApiClient.service.apply {
            getRecommend(AppUtils.getUid())
                .compose(RxTransformers.activityTransformer(this@MainActivity))
                .subscribe({ messageListBean: MessageListBean ->
                    try {
                        if (AppUtils.getFansDot() != null) {
                            val fansDot = AppUtils.getFansDot()
                            if (!fansDot.rede && fansDot.info.isNotEmpty()) {
                                binding.rbMessage.setShowSmallDot(true)
                            }
                            if (fansDot.info != messageListBean.fans) {
                                fansDot.info = messageListBean.fans
                                fansDot.rede = false
                                AppUtils.setFansDot(fansDot)
                                binding.rbMessage.setShowSmallDot(true)
                            }
                        } else {
                            val fansDot = DotBean()
                            fansDot.info = messageListBean.fans
                            fansDot.rede = false
                            AppUtils.setFansDot(fansDot)
                            binding.rbMessage.setShowSmallDot(true)
                        }
                        if (AppUtils.getInterDot() != null) {
                            val interactionDot = AppUtils.getInterDot()
                            if (!interactionDot.rede && interactionDot.info.isNotEmpty()) {
                                binding.rbMessage.setShowSmallDot(true)
                            }
                            if (interactionDot.info != messageListBean.user_msg) {
                                interactionDot.info = messageListBean.user_msg
                                interactionDot.rede = false
                                AppUtils.setInterDot(interactionDot)
                                binding.rbMessage.setShowSmallDot(true)
                            }
                        } else {
                            val interactionDot = DotBean()
                            interactionDot.info = messageListBean.user_msg
                            interactionDot.rede = false
                            AppUtils.setInterDot(interactionDot)
                            binding.rbMessage.setShowSmallDot(true)
                        }
                        if (AppUtils.getOfficeDot() != null) {
                            val officialDot = AppUtils.getOfficeDot()
                            if (!officialDot.rede) {
                                binding.rbMessage.setShowSmallDot(true)
                            }
                            if (officialDot.info != messageListBean.official_msg) {
                                officialDot.info = messageListBean.official_msg
                                officialDot.rede = false
                                AppUtils.setOfficeDot(officialDot)
                                binding.rbMessage.setShowSmallDot(true)
                            }
                        } else {
                            val officialDot = DotBean()
                            officialDot.info = messageListBean.official_msg
                            officialDot.rede = false
                            AppUtils.setOfficeDot(officialDot)
                            binding.rbMessage.setShowSmallDot(true)
                        }
                        Log.e("zzz", "info1:" + AppUtils.getFansDot().info)
                        Log.e("zzz", "info2:" + AppUtils.getInterDot().info)
                        Log.e("zzz", "info3:" + AppUtils.getOfficeDot().info)
                        // If the getters return what was just stored, each stored info now equals
                        // the server value. This then clears the dot only when all three infos are
                        // empty. Example: empty fans, user_msg and official_msg hide the dot even
                        // though the records are marked unread.
                        if ((AppUtils.getFansDot().info != messageListBean.fans || AppUtils.getFansDot().info.isEmpty())
                            && (AppUtils.getInterDot().info != messageListBean.user_msg || AppUtils.getInterDot().info.isEmpty())
                            && (AppUtils.getOfficeDot().info != messageListBean.official_msg || AppUtils.getOfficeDot().info.isEmpty())
                        ) {
                            binding.rbMessage.setShowSmallDot(false)
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("yyyException", e.message)
                    }
                }) { }
        }
    }

    /**
     * googleSignInClient is set in onCreate, and the chosen account arrives in onActivityResult
     * under RC_SIGN_IN.
     */
    fun startGoogleSignIn() {
        val signInIntent: Intent = googleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN) // 第二个参数是请求码，自定义
    }


    /**
     * Starts at 1 and rises by one on each of the first three resumes, reaching 4. From the fourth
     * resume on, the clearing check below runs instead.
     */
    private var resumeCount = 1
    override fun onResume() {
        super.onResume()
        refreshDots()
        // refreshDots answers asynchronously, so this check reads the records left by earlier
        // answers. The dot is cleared when each category is either read or empty.
        if (resumeCount > 3) {
            // The records exist only once refreshDots has had an answer.
            if (AppUtils.getFansDot() != null && AppUtils.getInterDot() != null && AppUtils.getOfficeDot() != null
                && (AppUtils.getFansDot().rede || AppUtils.getFansDot().info.isEmpty())
                && (AppUtils.getInterDot().rede || AppUtils.getInterDot().info.isEmpty())
                && (AppUtils.getOfficeDot().rede || AppUtils.getOfficeDot().info.isEmpty())
            ) {
                binding.rbMessage.setShowSmallDot(false)
            }
        } else {
            resumeCount += 1
        }
    }

    /**
     * Returns to the home tab. When home is already checked, RadioGroup ignores the call and
     * onCheckedChanged does not run.
     */
    override fun onEvent(mainIndexEvent: MainIndexEvent) {
        binding.radioGroup.check(R.id.rb_home)
    }

}
