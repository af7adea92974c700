/*
 * A home screen built from three horizontally paged vertical pagers (following, video feed and a
 * side page) whose view state is driven by RxBus events. initView subscribes to download-progress,
 * upload, page-switch and user-info events, sets up two interstitial ads on MainActivity whose
 * dismissals grant coins through addViewAdCoins, builds the pages and requests the first batch of
 * videos. An upload runs compressAndUpload, then uploadFiles, which chains cover upload, video
 * upload and a final post request. The companion fields hold process-wide state that other classes
 * can read, and dismissHandler re-creates the download subscription after each finished download.
 */
package com.taltalix.youtime.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.activity.RankingListActivity
import com.taltalix.youtime.activity.SignInActivity
import com.taltalix.youtime.activity.TurntableActivity
import com.taltalix.youtime.adapter.MainPagerAdapter
import com.taltalix.youtime.adapter.UserInfoPagerAdapter
import com.taltalix.youtime.adapter.VideoPagerAdapter
import com.taltalix.youtime.adapter.ViewPagerAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.AdUnitIds
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.HomeBinding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.data.uploadFileInfo
import com.taltalix.youtime.dialog.LoadingDialog
import com.taltalix.youtime.event.BarEvent
import com.taltalix.youtime.event.CheckUidEvent
import com.taltalix.youtime.event.CountEvent
import com.taltalix.youtime.event.CoverEvent
import com.taltalix.youtime.event.HomePageEvent
import com.taltalix.youtime.event.MeInfoEvent
import com.taltalix.youtime.event.UpDataEvent
import com.taltalix.youtime.event.VideoInfoEvent
import com.taltalix.youtime.record.utils.BitmapSaver
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.LogUtils
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.SharedParametersUtils
import com.taltalix.youtime.widget.EasySkipViewPager
import com.taltalix.youtime.widget.VerticalViewPager1
import com.vincent.videocompressor.VideoCompress
import com.youtime.youtime.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Most fields below are assigned in initView and dereferenced with !!, so the pager listeners and
 * loadVideos depend on initView having run first.
 */
class HomeFragment : BaseBindingFragment<HomeBinding>() {
    /**
     * Both adapters are built on first access to value and use childFragmentManager, so their
     * pages are child fragments of this fragment.
     */
    private val videoAdapterLazy = lazy { VideoPagerAdapter(childFragmentManager) }
    private val sideAdapterLazy = lazy { UserInfoPagerAdapter(childFragmentManager) }

    /**
     * Root views of the three horizontal pages in pager order; the pager fields below are the
     * vertical pagers found inside them.
     */
    private var pageViews: List<View>? = null
    private var checkOneView: View? = null
    private var checkTwoView: View? = null
    private var checkFollowView: View? = null
    private var videoPager: VerticalViewPager1? = null
    private var sidePager: VerticalViewPager1? = null
    private var followPager: VerticalViewPager1? = null
    /**
     * Bus subscriptions held so onDestroy can dispose them; barSubscription is also replaced by
     * dismissHandler after each download.
     */
    private var eventSubscription: Disposable? = null
    private var upDataSubscription: Disposable? = null
    private var homePageSubscription: Disposable? = null
    private var barSubscription: Disposable? = null
    private var loadingDialog: LoadingDialog? = null
    private var pageAdapter: ViewPagerAdapter? = null
    /**
     * Video on the feed's current page; set to the first result on refresh and on each vertical
     * page change.
     */
    private var currentVideo: VideoInfo? = null
    private var viewCache: HashMap<Int, View>? = null
    // 页码
    private var pageNumber: Int = 1

    /**
     * Inflates the three page layouts with no parent. The cast throws ClassCastException if a
     * layout's id is not a VerticalViewPager1. The pager fields are set here, so this must run
     * before initView assigns their adapters.
     */
    @SuppressLint("InflateParams")
    public fun createPageViews(): List<View> {
        val views = ArrayList<View>()

        checkFollowView = getLayoutInflater().inflate(R.layout.check_follow, null)
        val followPage = checkFollowView!!.findViewById<View>(R.id.check_follow)
        followPager = followPage as VerticalViewPager1

        checkOneView = getLayoutInflater().inflate(R.layout.check_one, null)
        val videoPage = checkOneView!!.findViewById<View>(R.id.check_one)
        videoPager = videoPage as VerticalViewPager1

        checkTwoView = getLayoutInflater().inflate(R.layout.check_two, null)
        val sidePage =
            checkTwoView!!.findViewById<View>(R.id.check_two)
        sidePager = sidePage as VerticalViewPager1

        // Order fixes the horizontal indices: 0 following, 1 video feed, 2 side page;
        // onPageSelected and setCurrentItem(1) rely on it.
        views.add(checkFollowView!!)
        views.add(checkOneView!!)
        views.add(checkTwoView!!)

        return views
    }

    override fun createBinding(inflater: LayoutInflater): HomeBinding {
        return HomeBinding.inflate(inflater)
    }

    /**
     * Shows download progress as two halves: type 1 maps 0 to 100 onto 0 to 50 percent and type 2
     * onto 50 to 100, so the bar moves forward once across both stages.
     */
    public fun subscribeBarEvent() {
        barSubscription = RxBus.getDefault().toObservable(BarEvent::class.java)
            .subscribe { event ->
                when (event.getType()) {
                    // A new download resets the bar, shows the overlay and loads the cover into
                    // it.
                    0 -> {
                        binding.downloadProgress.setProgress(0, "0%")
                        binding.fiDown.visibility = View.VISIBLE
                        //下载封面
                        Glide.with(requireContext()).load(event.getCover()).into(binding.ivDown)
                    }
                    // Integer division: progress 59 shows 29%, progress 100 shows 50%.
                    1 -> {
                        binding.downloadProgress.setProgress(
                            event.getProgress() / 2,
                            (event.getProgress() / 2).toString() + "%"
                        )
                    }
                    // Offset by 50: progress 60 shows 80%, progress 100 shows 100%.
                    2 -> {
                        binding.downloadProgress.setProgress(
                            50 + event.getProgress() / 2,
                            (50 + event.getProgress() / 2).toString() + "%"
                        )
                    }
                    // Type 4 ends a download. The handler disposes and re-creates this
                    // subscription on a later message-loop pass, after this callback has returned;
                    // the bus replays the last event to it, an end already handled when the
                    // overlay is hidden. Types other than 0, 1, 2 and 4 are ignored.
                    4 -> {
                        if (binding.fiDown.visibility != View.VISIBLE) return@subscribe
                        val message = Message()
                        dismissHandler.sendMessage(message)
                        binding.fiDown.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // 下载监听器 Observable
        subscribeBarEvent()

        upDataSubscription = RxBus.getDefault().toObservable(UpDataEvent::class.java)
            .subscribe { event ->
                // 上传文件事件
                val mCoverEvent = AppUtils.getUpDataEvent()

                // The cover details come from AppUtils.getUpDataEvent(), not from the event; the
                // event supplies the video path and the cover image path.
                compressAndUpload(event.getFilePath(), event, mCoverEvent)

                // 显示 UI 状态
                binding.flUp.visibility = View.VISIBLE
                binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(event.getPath()))
                binding.flUp.visibility = View.VISIBLE
                binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(event.getPath()))

                // The spinner keeps rotating until uploadFiles reaches success or one of its
                // failure handlers, each of which clears it and hides flUp.
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate)
                animation.interpolator = LinearInterpolator()
                binding.loadingImage.startAnimation(animation)
            }

        // The floating button opens the turntable screen.
        binding.lark.setOnClickListener {
            val intent = Intent(requireContext(), TurntableActivity::class.java)
            startActivity(intent)
        }

        // Sways the button 60 pixels left and back every two seconds, repeating indefinitely.
        val animator =
            ObjectAnimator.ofFloat(binding.lark, "translationX", 0f, -60f, 0f)
        animator.duration = 2000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()

        // A new Google interstitial replaces the shared one on MainActivity each time initView
        // runs; loadAd is called before adListener is assigned.
        MainActivity.interstitialAd = InterstitialAd(requireContext())
        MainActivity.interstitialAd.apply {
            adUnitId = AdUnitIds.getSecondaryAdUnitId()
            loadAd(AdRequest.Builder().build())
            adListener = object : AdListener() {
                // Load failures are only logged; this listener requests no retry after a failure.
                override fun onAdFailedToLoad(errorCode: Int) {
                    // Code to be executed when an ad request fails.
                    Log.e("xz", "errorCode:$errorCode")
                }

                override fun onAdOpened() {}

                override fun onAdLoaded() {}

                override fun onAdClicked() {
                    Log.e("xz", "onAdClicked:")
                }

                override fun onAdLeftApplication() {
                    Log.e("xz", "onAdLeftApplication:")
                }

                // An interstitial is shown once per load, so the next one is requested as soon as
                // this one closes. Coins are granted only while isAdRequested is set.
                override fun onAdClosed() {
                    if (HomeFragment.isAdRequested) {
                        addViewAdCoins()
                    } // 如果这个广告是用来获取积分，那么就请求加积分接口
                    MainActivity.interstitialAd.loadAd(
                        AdRequest.Builder().build()
                    ) // Load the next interstitial.
                }
            }
        }

        // A second interstitial from the Facebook SDK, also stored on MainActivity; its listener
        // follows the same coin-granting rule as the Google ad.
        MainActivity.facebookInterstitialAd =
            com.facebook.ads.InterstitialAd(
                context,
                "YOUR_PLACEMENT_ID"
            )
        
        // The listener object passes itself to each reload so every later ad keeps these
        // callbacks.
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                // Interstitial ad displayed callback
                Log.e("xz", "1")
            }

            // Grants coins only if isAdRequested is set, then loads the next ad with this same
            // listener.
            override fun onInterstitialDismissed(ad: Ad?) {
                // Interstitial dismissed callback
                if (HomeFragment.isAdRequested) {
                    addViewAdCoins()
                }
                Log.e("xz", "3")
                MainActivity.facebookInterstitialAd.loadAd(
                    MainActivity.facebookInterstitialAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build()
                )
            }

            // Unlike dismissal, a load failure triggers no reload from this listener.
            override fun onError(ad: Ad?, adError: AdError?) {
                // Interstitial ad failed to load
                Log.e("xzz", "Interstitial ad failed to load: " + adError!!.errorMessage)
            }

            override fun onAdLoaded(ad: Ad?) {
                // Interstitial ad is loaded and ready to be displayed
            }

            override fun onAdClicked(ad: Ad?) {
                // Ad clicked callback
                Log.e("xz", "2")
            }

            override fun onLoggingImpression(ad: Ad?) {
                // Ad impression logged callback
                Log.e("xz", "4")
            }
        }
        // First load; the listener is attached through the load config rather than set on the ad.
        MainActivity.facebookInterstitialAd.loadAd(
            MainActivity.facebookInterstitialAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )

        // Moves the horizontal pager with a smooth scroll to the index carried by the event;
        // errors and completion are only printed to standard output.
        homePageSubscription = RxBus.getDefault().toObservable(
            HomePageEvent::class.java
        )
            .subscribe({ event ->
                if (binding.viewPager != null) {
                    binding.viewPager.setCurrentItem(event.getResId(), true)
                }
            }, { e -> println(" error msg = " + e.message + " ") }) {
                println(
                    " completed "
                )
            }

        // Pages are created first because createPageViews sets videoPager, sidePager and
        // followPager, which the next lines dereference with !!.
        pageViews = createPageViews()
        pageAdapter = ViewPagerAdapter(pageViews)
        // The same lazy adapter instance is read by the vertical listener and loadVideos, so all
        // three see the same video list.
        videoPager!!.adapter = videoAdapterLazy.value
        videoPager!!.setOffscreenPageLimit(5)
        sidePager!!.adapter = sideAdapterLazy.value
        followPager!!.adapter = MainPagerAdapter(childFragmentManager)

        binding.viewPager.adapter = pageAdapter
        // Opens on the video feed, index 1, without animation.
        binding.viewPager.setCurrentItem(1, false)

        binding.followingText.setOnClickListener { v ->
            binding.viewPager.setCurrentItem(0, false)
        }

        binding.popularText.setOnClickListener { v -> binding.viewPager.setCurrentItem(1, false) }

        // The first load is a refresh, so it shows the blocking dialog and resets the feed.
        loadVideos(true)

        // On each horizontal page change, sets tabIndex, the visibility of the overlay buttons and
        // the host activity's bottom radio group, and posts sticky bus events. tabIndex does not
        // equal the position: page 1 sets 0, page 2 sets 1 and page 0 sets 2.
        binding.viewPager.addOnPageChangeListener(object : EasySkipViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // When the pager starts dragging on a page that shows the floating button, the
                // current video is posted sticky, so a subscriber that starts during the swipe
                // still receives it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && binding.lark.visibility == View.VISIBLE && currentVideo != null) {
                    RxBus.getDefault().postSticky(VideoInfoEvent(currentVideo))
                }
                LogUtils.d("onPageScrollStateChanged$state")
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            @SuppressLint("ResourceAsColor")
            override fun onPageSelected(position: Int) {
                if (binding == null) {
                    return
                }
                // Video feed page: overlay controls and the bottom bar are shown and a sticky
                // HomePageEvent with 1 is posted.
                if (position == 1) {
                    HomeFragment.tabIndex = 0
                    binding.lark.visibility = View.VISIBLE
                    binding.ivCoinsCup.visibility = View.VISIBLE
                    binding.ivMySignIn.visibility = View.VISIBLE
                    binding.fp.visibility = View.VISIBLE

                    // The two tab labels use the same white with different alpha bytes: bb for the
                    // inactive tab, ff for the active one.
                    binding.followingText.setTextColor(Color.parseColor("#bbFFFFFF"))
                    binding.popularText.setTextColor(Color.parseColor("#ffFFFFFF"))
                    // The radio group lives in the host activity's layout; requireActivity throws
                    // IllegalStateException if the fragment is detached.
                    val rg: RadioGroup =
                        requireActivity().findViewById(com.youtime.youtime.R.id.radio_group)
                    rg.visibility = View.VISIBLE
                    val event = HomePageEvent()
                    event.setResId(1)
                    RxBus.getDefault().postSticky(event)
                } else if (position == 2) {
                    // Side page: all overlay controls and the bottom bar are hidden, and sticky
                    // HomePageEvent 2 and CountEvent(100) are posted.
                    HomeFragment.tabIndex = 1
                    binding.lark.visibility = View.GONE
                    binding.ivCoinsCup.visibility = View.GONE
                    binding.ivMySignIn.visibility = View.GONE
                    binding.fp.visibility = View.GONE
                    val rg: RadioGroup =
                        requireActivity().findViewById(com.youtime.youtime.R.id.radio_group)
                    rg.visibility = View.GONE
                    val event = HomePageEvent()
                    event.setResId(2)
                    RxBus.getDefault().postSticky(event)
                    val cEvent = CountEvent(100)
                    RxBus.getDefault().postSticky(cEvent)
                } else {
                    // Any other position, here only 0 (following): controls are shown with the
                    // labels' colours swapped, and sticky CheckUidEvent(110) and HomePageEvent 0
                    // are posted.
                    HomeFragment.tabIndex = 2
                    binding.lark.visibility = View.VISIBLE
                    binding.ivCoinsCup.visibility = View.VISIBLE
                    binding.ivMySignIn.visibility = View.VISIBLE
                    binding.fp.visibility = View.VISIBLE
                    binding.followingText.setTextColor(Color.parseColor("#ffFFFFFF"))
                    binding.popularText.setTextColor(Color.parseColor("#bbFFFFFF"))
                    val rg: RadioGroup =
                        requireActivity().findViewById(com.youtime.youtime.R.id.radio_group)
                    rg.visibility = View.VISIBLE
                    val event = CheckUidEvent(110)
                    RxBus.getDefault().postSticky(event)
                    val hEvent = HomePageEvent()
                    hEvent.setResId(0)
                    RxBus.getDefault().postSticky(hEvent)
                }
            }
        })

        // Vertical feed listener: keeps authorUid and currentVideo pointing at the selected video
        // and loads the next batch near the end of the list.
        videoPager!!.setOnPageChangeListener(object : VerticalViewPager1.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // If the video has no author, authorUid keeps its previous value.
                val author = videoAdapterLazy.value.getVideo(position).author
                if (author != null) {
                    authorUid = author.uid
                } // 当前作者uid
                currentVideo = videoAdapterLazy.value.getVideo(position) // 保存当前播放的视频

                // 滑到倒数第二页时加载更多
                if (position + 2 == videoAdapterLazy.value.count) {
                    loadVideos(false)
                }
            }
        })

        // The cup icon opens the ranking list.
        binding.ivCoinsCup.setOnClickListener {
            RankingListActivity.start(
                requireActivity()
            )
        } // 排行榜

        // Only MeInfoEvent values equal to 1 trigger a refresh; others are ignored.
        eventSubscription = RxBus.getDefault().toObservable(MeInfoEvent::class.java)
            .subscribe { event ->
                if (event.getMeInfo() == 1) {
                    // Fetches the current user's info; errors are dropped by the empty error
                    // handler, leaving the icon unchanged.
                    ApiClient.service.getUserInfo(AppUtils.getUid())
                        .compose(RxTransformers.fragmentTransformer(this))
                        .subscribe({ meInfo ->
                            // 缓存签到信息
                            val sharedParametersUtils = SharedParametersUtils.Companion
                            // Sign-in day and flag are cached first, then read back to pick the
                            // icon; getsign_in()!! throws if the cached flag is null.
                            sharedParametersUtils.savasign_day(meInfo.sign_day)
                            sharedParametersUtils.savasign_in(meInfo.sign_in)

                            // 根据签到状态在 UI 显示
                            if (sharedParametersUtils.getsign_in()!!) {
                                // 签过到
                                val icon = BitmapFactory.decodeResource(resources, R.mipmap.icon_daily_bonus)
                                // Signed-in users get the plain bonus icon, others the red
                                // variant.
                                binding.ivMySignIn.setImageBitmap(icon)
                            } else {
                                // 未签到
                                val icon = BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.icon_daily_bonus_red
                                )
                                binding.ivMySignIn.setImageBitmap(icon)
                            }
                        }, {})
                }
            }

        // The sign-in icon opens the sign-in screen.
        binding.ivMySignIn.setOnClickListener { SignInActivity.start(requireContext()) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every bus subscription made in initView is disposed here.
        upDataSubscription?.dispose()
        homePageSubscription?.dispose()
        eventSubscription?.dispose()
        // Removing queued messages stops a pending dismissHandler run from creating a fresh bar
        // subscription after this point.
        dismissHandler.removeCallbacksAndMessages(null)
        barSubscription?.dispose()
    }

    /**
     * Fetches a batch of home videos. A refresh resets the page counter, shows a non-cancellable
     * dialog, replaces the feed and resets both pagers to their first item; a load-more appends.
     * On failure, only a refresh shows the retry layout, and either path dismisses the dialog.
     */
    private fun loadVideos(refresh: Boolean) {
        // 请求前先隐藏重试布局
        if (binding.llTry.visibility == View.VISIBLE) {
            binding.llTry.visibility = View.GONE
        }
        // 如果是刷新视频，则重置页码
        if (refresh) {
            // Each refresh creates a new dialog and overwrites the field, so the handlers below
            // dismiss only the latest one.
            pageNumber = 1
            loadingDialog = LoadingDialog(requireActivity())
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.show()
        } else {
            // 否则页码加1
            pageNumber++
        }

        // The request takes no page argument; paging is decided only by whether the results
        // replace or extend the list.
        ApiClient.service.getHomeVideo()
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({ result ->
                if (loadingDialog != null && loadingDialog!!.isShowing()) {
                    // Dismissed on success too, whether or not this call opened it.
                    loadingDialog!!.dismiss()
                }
                if (refresh) {
                    // An empty result on refresh still clears the feed but leaves the side page,
                    // authorUid and currentVideo unchanged.
                    if (result.size > 0) {
                        val firstAuthor = result[0].author
                        // A missing author resets authorUid to an empty string here, unlike the
                        // vertical listener, which keeps the old value.
                        authorUid = firstAuthor?.uid ?: ""
                        currentVideo = result[0]
                        sideAdapterLazy.value.setVideo(result[0]) // 侧边栏
                        sidePager!!.setCurrentItem(0, false)
                    }

                    // Jumps to the first video because the old position may not exist in the new
                    // list.
                    videoAdapterLazy.value.replaceVideos(result) // 列表
                    videoPager!!.setCurrentItem(0, false)
                } else {
                    // Load-more failures are silent; the next trigger comes only when a later page
                    // lands on count minus 2.
                    videoAdapterLazy.value.appendVideos(result)
                } // 追加
            }, { e ->
                if (refresh) {
                    // Retry is offered only when the whole feed failed; tapping calls
                    // loadVideos(true), which hides this layout first.
                    binding.llTry.visibility = View.VISIBLE
                    // The listener is set again on each failure, replacing the previous one.
                    binding.tvTry.setOnClickListener { v -> loadVideos(true) }
                }

                if (loadingDialog != null && loadingDialog!!.isShowing()) {
                    loadingDialog!!.dismiss()
                }
            })
    }

    /**
     * Reports an ad view to the server; on success adds 2 coins to the cached balance, posts the
     * updated user info sticky and shows a reward dialog that closes after two seconds. Failure
     * shows a toast only if the fragment still has a context.
     */
    @SuppressLint("CheckResult")
    public fun addViewAdCoins() {
        ApiClient.service.addCoins("view_ad", "")
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({ result ->
                val userInfo = AppUtils.getUserInfo()
                // The balance change is local: the reply is ignored and 2 is added, so 10 becomes
                // 12.
                userInfo.coin = userInfo.coin + 2
                AppUtils.setUserInfo(userInfo)
                // Posted sticky so screens that subscribe later still get the new balance.
                RxBus.getDefault().postSticky(userInfo)
                val signDialog = Dialog(requireContext(), R.style.SignIn_Dialog)
                val mLayoutInflater = LayoutInflater.from(requireContext())
                val root = mLayoutInflater.inflate(
                    R.layout.dialog_getcoin, null
                ) as FrameLayout
                signDialog.setContentView(root)
                // getWindow()!! throws if the dialog has no window.
                val window = signDialog.getWindow()!!
                window.setGravity(Gravity.CENTER)
                val lp = window.attributes
                val d = this.resources.displayMetrics
                // Full screen width, 80 percent of the height: on a 1080 by 1920 screen the dialog
                // is 1080 by 1536 pixels.
                lp.width = d.widthPixels
                lp.height = (d.heightPixels * 0.80).toInt()
                window.attributes = lp
                signDialog.show()
                // Timer runs its task on its own background thread.
                val timer = Timer()
                // Closing the dialog early cancels the timer, so the task does not dismiss it a
                // second time.
                signDialog.setOnDismissListener { timer.cancel() }
                // Fires once after 2000 ms.
                timer.schedule(DismissDialogTask(signDialog), 2000)
            }, {
                context?.let { Toast.makeText(it, "Failed to obtain gold coins", Toast.LENGTH_SHORT).show() }
            })
    }

    /**
     * Closes the given dialog when the timer fires; Dialog.dismiss may be called from the timer
     * thread because Dialog hands the work to its own thread.
     */
    private class DismissDialogTask(private val dialog: Dialog) : TimerTask() {
        override fun run() {
            dialog.dismiss()
        }
    }
    /**
     * Static state shared across instances and readable by other classes; it persists for the life
     * of the process, not the fragment.
     */
    companion object {
        /**
         * Set by onPageSelected: 0 for the video feed, 1 for the side page, 2 for following.
         */
        var tabIndex: Int = 0
        /**
         * Read by both interstitial dismissal callbacks to decide whether a closed ad earns coins.
         */
        var isAdRequested = false
        /**
         * Author uid of the video currently in focus on the feed.
         */
        var authorUid = ""
    }

    /**
     * Handler() with no looper binds to the thread that constructs the fragment. Each message
     * throws away the current bar subscription and subscribes again; the message content is
     * ignored.
     */
    val dismissHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // barSubscription!! throws if the subscription is already null.
            barSubscription!!.dispose()
            barSubscription = null
            subscribeBarEvent()
        }
    }

    /**
     * Clears cached views if a cache map exists; a null map is skipped.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Runs when the view hierarchy is torn down, before onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

        /**
         * Compresses the video into a new file, then the cover with Luban, and passes the results
         * to uploadFiles. Whichever step fails, the upload still runs with the original file for
         * that step: the original cover and video if video compression reports failure, the
         * original cover with the compressed video if cover compression fails, and the original
         * video if starting video compression throws.
         */
        private fun compressAndUpload(filePath: String, event: UpDataEvent, coverEvent: CoverEvent) {
            // The output name includes the current time in milliseconds, so each call writes a new
            // file.
            val out = BitmapSaver.getSavePath("youtime_" + System.currentTimeMillis().toString(), context)
            try {
                // Compression runs asynchronously; the outcome comes through the listener
                // callbacks.
                VideoCompress.compressVideoMedium(filePath, out, object : VideoCompress.CompressListener {
                    override fun onFail() {
                        // Video compression failed: both original files are uploaded and the
                        // failure is logged to Firebase Analytics.
                        uploadFiles(File(event.getPath()), File(filePath), coverEvent, event)
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                        val bundle = Bundle()
                        bundle.putString("Upload_Fail", "Upload_Fail")
                        mFirebaseAnalytics.logEvent("Upload_Fail", bundle)
                    }

                    @SuppressLint("CheckResult")
                    override fun onStart() {
                    }

                    @SuppressLint("CheckResult")
                    override fun onSuccess() {
                        // 成功取到视频
                        val file = File(event.getPath())
                        // THIRD_GEAR sets Luban's compression level for the cover image.
                        val luban = Luban.compress(MyApplication.context, file)
                        luban.putGear(Luban.THIRD_GEAR)
                        luban.launch(object : OnCompressListener {
                            // Here file is the compressed cover passed in by Luban, shadowing the
                            // original; file!! throws if Luban passes null.
                            override fun onSuccess(file: File?) {
                                // 封面取到
                                uploadFiles(file!!, File(out), coverEvent, event)
                            }

                            @SuppressLint("CheckResult")
                            override fun onError(e: Throwable?) {
                                // onError has no file parameter, so file is the original
                                // uncompressed cover; the upload goes ahead while a toast and an
                                // analytics event also report the failure.
                                uploadFiles(file, File(out), coverEvent, event)
                                Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show()
                                //写入上传失败日志
                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                val bundle = Bundle()
                                bundle.putString("Upload_Fail", "Upload_Fail")
                                mFirebaseAnalytics.logEvent("Upload_Fail", bundle)
                            }

                            override fun onStart() {

                            }

                        })
                    }

                    override fun onProgress(progress: Float) {}
                })
            } catch (e: Exception) {
                // 视频压缩异常时只压缩封面
                val file = File(event.getPath())
                // Reached only when starting compression throws synchronously; the cover is still
                // compressed, then paired with the original video.
                val luban = Luban.compress(MyApplication.context, file)
                luban.putGear(Luban.THIRD_GEAR)
                luban.launch(object : OnCompressListener {
                    @SuppressLint("CheckResult")
                    override fun onSuccess(file: File?) {
                        // 封面取到
                        uploadFiles(file!!, File(filePath), coverEvent, event)
                    }

                    @SuppressLint("CheckResult")
                    override fun onError(e: Throwable?) {
                        // Uploads the original cover and video, again alongside a failure toast
                        // and analytics event.
                        uploadFiles(file, File(filePath), coverEvent, event)
                        Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show()
                        //写入上传失败日志
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                        val bundle = Bundle()
                        bundle.putString("Upload_Fail", "Upload_Fail")
                        mFirebaseAnalytics.logEvent("Upload_Fail", bundle)
                    }

                    override fun onStart() {

                    }

                })
            }
        }

        @SuppressLint("CheckResult")
        private fun uploadFiles(coverFile: File, videoFile: File, coverEvent: CoverEvent, upDataEvent: UpDataEvent) {
            // Filled inside the nested callbacks; pictureKey is set before the video upload
            // starts, so both keys are present when upload() is called.
            var videoKey: String = ""
            var pictureKey: String = ""
            // toMediaTypeOrNull returns null for a string it cannot parse, in which case the body
            // is sent with no content type.
            val coverBody: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), coverFile)
            val coverPart: MultipartBody.Part = MultipartBody.Part.createFormData("file", coverFile.name, coverBody)

            val videoBody: RequestBody = RequestBody.create("map4/3gp".toMediaTypeOrNull(), videoFile)
            val videoPart: MultipartBody.Part = MultipartBody.Part.createFormData("file", videoFile.name, videoBody)
            // Read from AppUtils; the failure handlers read it again rather than reusing this
            // object.
            val userInfo = AppUtils.getUserInfo()

            // Six coins are taken from the cached balance before any request is made. Both
            // file-upload failure handlers add the six back, so the cached balance returns to its
            // earlier value when either file fails to upload. The final post failure handler also
            // adds the six back.
            userInfo.coin = userInfo.coin - 6

            AppUtils.setUserInfo(userInfo)
            // Both file parts use the same form field name, file, and send the current uid.
            ApiClient.service.upload_file(coverPart, AppUtils.getUid())
                .compose(RxTransformers.fragmentTransformer(this@HomeFragment))
                .subscribe(object : Consumer<uploadFileInfo> {
                    override fun accept(result: uploadFileInfo) {
                        // Key the server returned for the cover, needed by the final upload call.
                        pictureKey = result.key
                        ApiClient.service.upload_file(videoPart, AppUtils.getUid())
                            .compose(RxTransformers.fragmentTransformer(this@HomeFragment))
                            .subscribe(object : Consumer<uploadFileInfo> {
                                override fun accept(result: uploadFileInfo) {
                                    // Key for the video file; with pictureKey it ties both files
                                    // to the post.
                                    videoKey = result.key
                                    // Posts the upload record with the two keys and the cover
                                    // event's fields; success keeps the six-coin deduction.
                                    ApiClient.service.upload(
                                        AppUtils.getUid(), videoKey, pictureKey, coverEvent.label,
                                        coverEvent.duration, coverEvent.coin, coverEvent.url
                                    )
                                        .compose(RxTransformers.fragmentTransformer(this@HomeFragment))
                                        .subscribe(object : Consumer<String> {
                                            override fun accept(result: String) {
                                                // Success hides the overlay and stops the spinner
                                                // started by the UpDataEvent handler.
                                                Toast.makeText(requireContext(), "Upload Success", Toast.LENGTH_SHORT)
                                                    .show()
                                                binding.loadingImage.clearAnimation()
                                                binding.flUp.visibility = View.GONE
                                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                                val bundle = Bundle()
                                                bundle.putString("Upload_success_Video", "Upload_success_Video")
                                                mFirebaseAnalytics.logEvent("Upload_success_Video", bundle)
                                            }
                                        }, object : Consumer<Throwable> {
                                            override fun accept(e: Throwable) {
                                                // Re-reads the stored user so any balance change
                                                // saved since the deduction, such as ad coins, is
                                                // kept when six are added back.
                                                val userInfo = AppUtils.getUserInfo()
                                                userInfo.coin = userInfo.coin + 6
                                                AppUtils.setUserInfo(userInfo)
                                                binding.loadingImage.clearAnimation()
                                                binding.flUp.visibility = View.GONE
                                                Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show()
                                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                                val bundle = Bundle()
                                                bundle.putString("Upload_Fail_info", "Upload_Fail_info")
                                                mFirebaseAnalytics.logEvent("Upload_Fail_info", bundle)
                                            }
                                        })
                                }
                            }, object : Consumer<Throwable> {
                                // Video upload failed after the cover upload succeeded; coins are
                                // restored and the overlay is hidden the same way.
                                override fun accept(e: Throwable) {
                                    val userInfo = AppUtils.getUserInfo()

                                    userInfo.coin = userInfo.coin + 6

                                    AppUtils.setUserInfo(userInfo)
                                    binding.loadingImage.clearAnimation()
                                    binding.flUp.visibility = View.GONE

                                    Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show()
                                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                    val bundle = Bundle()
                                    bundle.putString("Upload_Fail_Video_net", "Upload_Fail_Video_net")
                                    mFirebaseAnalytics.logEvent("Upload_Fail_Video_net", bundle)
                                }
                            })
                    }
                }, object : Consumer<Throwable> {
                    // Cover upload failed, so no video upload was attempted; unlike the other two
                    // failure paths this one shows no toast.
                    override fun accept(e: Throwable) {
                        val userInfo = AppUtils.getUserInfo()

                        userInfo.coin = userInfo.coin + 6

                        AppUtils.setUserInfo(userInfo)
                        binding.loadingImage.clearAnimation()
                        binding.flUp.visibility = View.GONE
                        //filed upLoad.写入日志
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                        val bundle = Bundle()
                        bundle.putString("Upload_Fail_Pictures_net", "Upload_Fail_Pictures_net")
                        mFirebaseAnalytics.logEvent("Upload_Fail_Pictures_net", bundle)
                    }
                })
        }

}
