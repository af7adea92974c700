/*
 * Shows one user's profile header above a three-column grid of their videos, with paging, follow
 * and unfollow controls, a full-screen avatar viewer, paid-video unlocking and navigation into a
 * video pager. The uid comes from the "uid" argument, from a static uid picked by a saved tab
 * value, from a VideoInfoEvent, or from a UserInfoEvent while the fragment is resumed. Each
 * refresh goes through loadVideos(true), which resets paging and also refetches the profile
 * through loadUserInfo and bindUserInfo. Header widgets are reached by wrapping the single
 * userinfoHeadView in a new UserViewHolder each time. The RxBus handlers subscribed in
 * createBinding use lateinit fields that initView assigns.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.activity.ReportActivity
import com.taltalix.youtime.activity.WebViewActivity
import com.taltalix.youtime.adapter.MyVideoAdapter
import com.taltalix.youtime.adapter.UserViewHolder
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentUserinfoBinding
import com.taltalix.youtime.data.Author
import com.taltalix.youtime.data.UserInfo
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.dialog.AlertDialogBuilder
import com.taltalix.youtime.event.CountEvent
import com.taltalix.youtime.event.HomePageEvent
import com.taltalix.youtime.event.UserInfoActivityFinishEvent
import com.taltalix.youtime.event.UserInfoEvent
import com.taltalix.youtime.event.VideoInfoEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.utils.RomUtil
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.SharedParametersUtils
import com.taltalix.youtime.utils.cache.MySharedPreferencesUtils
import com.taltalix.youtime.utils.loadAvatar
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.youtime.youtime.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UserInfoFragment : BaseBindingFragment<FragmentUserinfoBinding>() {
    /**
     * Drives the refresh layout, grid, empty view and paging state; it is assigned in initView,
     * and any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var rvDelegate: RVDelegate<VideoInfo>
    /**
     * True means the profile text is shown on one line; the info click listener flips it on every
     * tap, and the value carries over when a new VideoInfoEvent rebinds the header.
     */
    var expanded = true
    /**
     * Holds the VideoInfoEvent and CountEvent subscriptions made in createBinding; both are
     * disposed in onDestroyView, while the UserInfoEvent one lives only from onResume to onPause.
     */
    private var videoInfoSubscription: Disposable? = null
    private var userInfoSubscription: Disposable? = null
    private var eventSubscription: Disposable? = null
    /**
     * Inflated once in initView and added as the adapter header; every UserViewHolder here wraps
     * this same view, so bindUserInfo and the VideoInfoEvent handler write into the same widgets.
     */
    lateinit var userinfoHeadView: View
    /**
     * Empty until initView or an event sets it; each API call, the report screen and the back
     * event read its value at the moment they run.
     */
    private var userUid = ""
    /**
     * 1-based page number for getUserVideos: a refresh sets it to 1, and each load-more requests
     * the next page, e.g. pages 2 and then 3.
     */
    private var page = 1
    /**
     * Scoped to the host activity, so a screen opened later can read the tapped position and list
     * stored here.
     */
    private val viewModel: VideoListViewModel by activityViewModels()


    companion object {

        // Stores the uid under the "uid" key that initView reads; a non-null value there takes
        // precedence over the tab-based fallback.
        fun newInstance(uid: String) : UserInfoFragment {
            val args = Bundle()
            args.putString("uid", uid)
            val fragment = UserInfoFragment()
            fragment.arguments = args

            return fragment
        }

    }


    /**
     * A refresh hides the grid, restarts at page 1 and also reloads the header; a load-more only
     * asks for the next page. On success or failure the grid is made visible again, and the
     * refresh flag tells rvDelegate whether to replace the list or append to it.
     */
    @SuppressLint("CheckResult")
    private fun loadVideos(refresh: Boolean) {
        if (refresh) {
            binding.recyclerView.visibility = View.GONE
            page = 1
            loadUserInfo()
        } else {
            // A failed load-more steps page back, so the next attempt asks for the same page again.
            page++
        }

        ApiClient.service.getUserVideos(userUid, page)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({ o: ArrayList<VideoInfo?> ->
                binding.recyclerView.visibility = View.VISIBLE
                // The cast only changes the static element type; the list itself is handed over
                // unchanged.
                rvDelegate.loadData(o as ArrayList<VideoInfo>, refresh)
            }, { throwable: Throwable? ->
                if (!refresh) page--
                binding.recyclerView.visibility = View.VISIBLE
                rvDelegate.loadErr(refresh)
            })
    }


    /**
     * Fills the header from a fetched UserInfo and wires two parallel pairs of follow controls,
     * followingButton/followButton and followingAction/followAction, showing one of each pair
     * according to is_follower. Each click sends its request, then updates userInfo in place,
     * toggles only its own pair, stores the new state under the uid and changes the shown follower
     * count by one. The listeners capture this userInfo object, so the next bind replaces them
     * with listeners for the new one.
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        val userHolder = UserViewHolder(userinfoHeadView)
        userHolder.followers.text = "" + userInfo.follower
        userHolder.following.text = "" + userInfo.following

        if (userInfo.is_follower == 1) {
            userHolder.followingButton.visibility = View.VISIBLE
            userHolder.followButton.visibility = View.GONE

            userHolder.followingAction.visibility = View.VISIBLE
            userHolder.followAction.visibility = View.GONE
        } else {
            userHolder.followingButton.visibility = View.GONE
            userHolder.followButton.visibility = View.VISIBLE

            userHolder.followingAction.visibility = View.GONE
            userHolder.followAction.visibility = View.VISIBLE
        }

        // Runs after the is_follower branch so it overrides it: the signed-in user's own profile
        // shows no follow controls at all.
        if (userInfo.uid == AppUtils.getUid()) {
            userHolder.followingButton.visibility = View.GONE
            userHolder.followButton.visibility = View.GONE

            userHolder.followingAction.visibility = View.GONE
            userHolder.followAction.visibility = View.GONE
        }


        userHolder.followingButton.setOnClickListener {
            ApiClient.service.subscribe(userInfo.uid, "un_follow")
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe({ s: String? ->
                    Log.d("subscribe", "s=" + s)
                    userInfo.is_follower = 0
                    userHolder.followingButton.visibility = View.GONE
                    userHolder.followButton.visibility = View.VISIBLE
                    // Stores 0 under the uid key, the counterpart of the 1 stored by the follow
                    // handlers.
                    MySharedPreferencesUtils.setInt(
                        context, userInfo.uid,
                        0
                    )
                    // The count is adjusted locally rather than refetched; e.g. 12 followers shows
                    // 11 after a successful unfollow.
                    userInfo.follower -= 1
                    userHolder.followers.text = "" + userInfo.follower
                }, UnfollowErrorHandler)
        }

        // Same request as the button above, but it toggles only the followingAction pair, so the
        // followingButton pair keeps its visibility until the next bind.
        userHolder.followingAction.setOnClickListener {
            ApiClient.service.subscribe(userInfo.uid, "un_follow")
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe({ s: String? ->
                    Log.d("subscribe", "s=" + s)
                    userInfo.is_follower = 0
                    userHolder.followingAction.visibility = View.GONE
                    userHolder.followAction.visibility = View.VISIBLE
                    MySharedPreferencesUtils.setInt(
                        context, userInfo.uid,
                        0
                    )
                    userInfo.follower -= 1
                    userHolder.followers.text = "" + userInfo.follower
                }, UnfollowAltErrorHandler)
        }

        // Mirror of the unfollow handler: sets is_follower to 1, stores 1 and adds one, e.g. 11
        // followers becomes 12.
        userHolder.followButton.setOnClickListener {
            ApiClient.service.subscribe(userInfo.uid, "follow")
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe({ s: String? ->
                    Log.d("subscribe", "s=" + s)
                    userInfo.is_follower = 1
                    userHolder.followingButton.visibility = View.VISIBLE
                    userHolder.followButton.visibility = View.GONE
                    MySharedPreferencesUtils.setInt(
                        context, userInfo.uid,
                        1
                    )
                    userInfo.follower +=1
                    userHolder.followers.text = "" + userInfo.follower
                }, FollowErrorHandler)
        }
        // Opens a fixed store page through an ACTION_VIEW intent, leaving the choice of app to the
        // system.
        userHolder.adLabel.setOnClickListener {
            val uri = Uri.parse("https://galaxystore.samsung.com/detail/com.likelive.app")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent)
        }

        userHolder.followAction.setOnClickListener {
            ApiClient.service.subscribe(userInfo.uid, "follow")
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe({ s: String? ->
                    Log.d("subscribe", "s=" + s)
                    userInfo.is_follower = 1
                    userHolder.followingAction.visibility = View.VISIBLE
                    userHolder.followAction.visibility = View.GONE
                    MySharedPreferencesUtils.setInt(
                        context, userInfo.uid,
                        1
                    )
                    userInfo.follower +=1
                    userHolder.followers.text = "" + userInfo.follower
                }, FollowAltErrorHandler)
        }

        // Read once so the full-screen viewer and the header image use the same URL.
        val avatar = userInfo.avatar
        // The dialog uses a full-screen, no-title theme so the avatar fills the screen; tapping
        // the image closes it.
        userHolder.avatar.setOnClickListener {

            // 创建 Dialog
            val dialog = context?.let { it1 ->
                Dialog(
                    it1, android.R.style.Theme_Black_NoTitleBar_Fullscreen
                )
            }

            // 创建图片视图
            val myView = createAvatarView(avatar)

            dialog?.setContentView(myView)
            dialog?.show()

            // 设置图片点击事件以关闭 Dialog
            myView.setOnClickListener {
                dialog?.dismiss()
            }
        }


        // Same "YouTime ID:" format as the VideoInfoEvent handler, so both ways of filling the
        // header look alike.
        userHolder.userId.text = "YouTime ID:" + userInfo.uid
        userHolder.nickname.text = userInfo.nickname
        userHolder.avatar.loadAvatar(avatar)
    }

    /**
     * Empty body: a failed profile fetch leaves whatever the header already shows.
     */
    private object UserInfoLoadErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Called only from a refreshing loadVideos, so the header and the first page are fetched for
     * the same userUid.
     */
    private fun loadUserInfo() {
        ApiClient.service.getUserInfo(userUid)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({ userInfo: UserInfo ->
                bindUserInfo(userInfo)
            }, UserInfoLoadErrorHandler)
    }

    // 函数用于创建图片视图并加载图片
    fun createAvatarView(str : String): ImageView {
        // requireContext throws when the fragment is not attached; the callers run from click
        // listeners on visible views.
        val imageView = ImageView(requireContext())

        imageView.loadAvatar(str)

        return imageView
    }

    /**
     * Subscribes to two RxBus streams before inflating the binding; both handlers use rvDelegate
     * or userinfoHeadView, which initView assigns.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createBinding(inflater: LayoutInflater): FragmentUserinfoBinding {

        eventSubscription = RxBus.getDefault().toObservable(CountEvent::class.java)
            .subscribe { o ->
                if (o.count == 100) {
                    // Reached only for a count of exactly 100; other counts are ignored. It shows
                    // the loading state, then refreshes header and grid together.
                    rvDelegate.loading()
                    loadVideos(true)
                }
            }

        // Fills the header directly from the Author embedded in the video, without a network call.
        videoInfoSubscription = RxBus.getDefault().toObservable(VideoInfoEvent::class.java)
            .subscribe({ videoInfoEvent: VideoInfoEvent ->

                val videoInfo = videoInfoEvent.videoInfo!!
                // Both !! checks throw on a missing videoInfo or author; RxJava's lambda observer
                // passes that throwable to VideoInfoErrorHandler.
                val author = videoInfoEvent.videoInfo.author!!
                // Setting the uid does not reload the grid here; it changes which user later
                // refreshes, the report screen and the back event refer to.
                userUid = author.uid

                val userHolder = UserViewHolder(userinfoHeadView)

                // Shows exactly one of two header sections, chosen by the device ROM name.
                if (RomUtil.getName() == "SAMSUNG") {
                    userHolder.followLayout.visibility = View.GONE
                    userHolder.sxLayout.visibility = View.VISIBLE
                } else {
                    userHolder.followLayout.visibility = View.VISIBLE
                    userHolder.sxLayout.visibility = View.GONE
                }

                if (author.profile.isNullOrEmpty()) {
                    userHolder.info.visibility = View.GONE
                } else {
                    userHolder.info.visibility = View.VISIBLE
                    userHolder.info.text = videoInfoEvent.videoInfo.author.profile

                    // A first tap with expanded true calls setSingleLine(false) so the text wraps
                    // in full; the next tap uses setLines(1) with an end ellipsis to collapse it
                    // again. ellipsize is cleared before setSingleLine and set again after it.
                    userHolder.info.setOnClickListener {
                        // 切换展开或收缩状态
                        if (expanded) {
                            expanded = false
                            userHolder.info.ellipsize = null
                            userHolder.info.setSingleLine(expanded)
                            userHolder.info.ellipsize = TextUtils.TruncateAt.END
                        } else {
                            expanded = true
                            userHolder.info.setLines(1)
                            userHolder.info.ellipsize = TextUtils.TruncateAt.END
                        }
                    }
                }

                Log.e("zzz", "ytb_ch:" + videoInfoEvent.videoInfo.author.ytb_ch)
                Log.e("zzz", "uid:" + videoInfoEvent.videoInfo.author.uid)
                Log.e("zzz", "nickname:" + videoInfoEvent.videoInfo.author.nickname)


                // The gray icon gets a no-op listener, which replaces any channel listener left by
                // a previous author on this shared header.
                if (videoInfoEvent.videoInfo.author.ytb_ch.isNullOrEmpty()) {
                    userHolder.ytbIcon.setImageResource(R.mipmap.icon_user_ytb_gray)
                    userHolder.ytbIcon.setOnClickListener(EmptyClickListener)
                } else {
                    userHolder.ytbIcon.setImageResource(R.mipmap.icon_user_ytb)
                    userHolder.ytbIcon.setOnClickListener {

                        // Stripping the prefix and adding it back makes a bare channel id and a
                        // full channel URL open the same page; e.g. "abc" and ".../channel/abc"
                        // both become ".../channel/abc".
                        val ytbCh = videoInfoEvent.videoInfo.author
                            .ytb_ch
                            .replace("https://www.youtube.com/channel/", "")

                        WebViewActivity.start(
                            context,
                            "https://www.youtube.com/channel/$ytbCh"
                        )
                    }
                }

                // Counts and follow visibility come from the embedded author; click listeners for
                // the follow controls are attached only by bindUserInfo.
                userHolder.followers.text = "" + videoInfoEvent.videoInfo.author.follower
                userHolder.following.text = "" + videoInfoEvent.videoInfo.author.following

                if (videoInfoEvent.videoInfo.author.is_follower == 1) {
                    userHolder.followingButton.visibility = View.VISIBLE
                    userHolder.followButton.visibility = View.GONE

                    userHolder.followingAction.visibility = View.VISIBLE
                    userHolder.followAction.visibility = View.GONE
                } else {
                    userHolder.followingButton.visibility = View.GONE
                    userHolder.followButton.visibility = View.VISIBLE

                    userHolder.followingAction.visibility = View.GONE
                    userHolder.followAction.visibility = View.VISIBLE
                }

                val avatar = videoInfoEvent.videoInfo.author.avatar


                // Same full-screen avatar viewer as in bindUserInfo, but here the context is
                // asserted non-null rather than the dialog being skipped.
                userHolder.avatar.setOnClickListener {
                    // 创建 Dialog
                    val dialog = Dialog(
                        context!!,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen
                    )

                    // 创建图片视图
                    val myView = createAvatarView(avatar)

                    dialog.setContentView(myView)
                    dialog.show()

                    // 设置图片点击事件以关闭 Dialog
                    myView.setOnClickListener {
                        dialog.dismiss()
                    }
                }


                // videoInfo is the same non-null object as videoInfoEvent.videoInfo read above.
                userHolder.userId.text = "YouTime ID:" + videoInfo.author.uid
                userHolder.nickname.text = videoInfo.author.nickname
                userHolder.avatar.loadAvatar(avatar)

            }, VideoInfoErrorHandler)
        return FragmentUserinfoBinding.inflate(inflater)
    }

    /**
     * An explicit error consumer; an RxJava subscribe without one sends errors to the global
     * RxJavaPlugins handler instead.
     */
    private object VideoInfoErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Assigned to the gray channel icon so taps on it do nothing.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }

    /**
     * Error consumers for the four follow controls; a failed request leaves visibility, the stored
     * flag and the count unchanged.
     */
    private object UnfollowErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    private object UnfollowAltErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    private object FollowErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    private object FollowAltErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Resolves userUid, wires the back and report buttons, builds the grid, prepares and adds the
     * header, starts the first refresh and seeds a placeholder item. userinfoHeadView and
     * rvDelegate are assigned before loadVideos or any tap can use them.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        // Fallback only while no uid is set: a null or non-zero saved tab picks
        // VideoListFragment.currentUid, a tab of 0 picks HomeFragment.authorUid; e.g. getYeData()
        // returning 2 uses currentUid.
        if (TextUtils.isEmpty(userUid)) {
            val savedTab = SharedParametersUtils.getYeData()
            userUid = if (savedTab == null || savedTab != 0) {
                VideoListFragment.currentUid
            } else {
                HomeFragment.authorUid
            }
        }
        val bundle = arguments
        // A non-null "uid" argument always replaces the fallback chosen above.
        if (bundle != null && bundle.containsKey("uid") && bundle.getString("uid") != null) {
            userUid = bundle.getString("uid")!!
        }

        binding.ivBack.setOnClickListener {
            // Back does not pop anything itself; it posts a HomePageEvent with resId 1 and a
            // finish event carrying the uid for other subscribers to act on.
            val event = HomePageEvent()
            event.setResId(1)
            RxBus.getDefault().postSticky(event)
            RxBus.getDefault().postSticky(UserInfoActivityFinishEvent(userUid))
        }
        binding.report.setOnClickListener {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("user_uid", userUid)
            startActivity(intent)
        }

        val adapter: BaseQuickAdapter<VideoInfo, BaseViewHolder> = MyVideoAdapter(false)
        // Three-column grid whose delegate gets the no-data empty view, the refresh layout and the
        // adapter.
        rvDelegate = RVDelegate.Builder<VideoInfo>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
            .setRecyclerView(binding.recyclerView)
            .setRefreshLayout(binding.refreshLayout)
            .setLayoutManager(GridLayoutManager(requireContext(), 3))
            .setAdapter(adapter).build()


        rvDelegate.setHeaderAndEmpty(true)


        binding.refreshLayout.setOnRefreshListener {
            loadVideos(true)
        }

        // Load-more is tied to this recycler view and calls loadVideos(false), which requests page
        // + 1.
        adapter.setOnLoadMoreListener({
            loadVideos(false)
        }, binding.recyclerView)

        // Inflated with a null parent, so MATCH_PARENT width and WRAP_CONTENT height are set
        // explicitly before it becomes the header.
        userinfoHeadView =
            LayoutInflater.from(context).inflate(R.layout.userinfo_head, null)
        userinfoHeadView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        loadVideos(true)
        adapter.addHeaderView(userinfoHeadView)

        // single blank placeholder item
        val videoInfoArray = arrayOf(VideoInfo(0, "", "", Author(), 0, 0, "", "0", "0", "", "", "", "" ,0))

        // The blank item is loaded with refresh true, so it replaces any current list and is
        // itself replaced when a refreshing page loads.
        val list: List<VideoInfo> = videoInfoArray.toList()

        rvDelegate.loadData(list, true)

        // For a paid video, the locally stored coin balance is checked first; with 5 coins and a
        // price of 10 a toast is shown and nothing else happens. Otherwise the gift request is
        // sent, and the code below runs without waiting for its result.
        adapter.setOnItemClickListener { adapter, view, position ->
            val video = adapter.data[position] as VideoInfo

            if (video.paid > 0) {

                val userInfo = AppUtils.getUserInfo()

                if (userInfo.coin < video.paid) {
                    Toast.makeText(requireContext(), "Gold coin isn't enough", Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }

                ApiClient.service.gift("paid", "", video.paid, video.video_id, video.paid)
                    .compose(RxTransformers.fragmentTransformer(this))
                    .subscribe(GiftSuccessHandler(video), GiftErrorHandler)
            }

            // position indexes adapter.data directly, and the same list is stored so the index and
            // list stay in step.
            viewModel.pagerIndexLiveData.value = position
            viewModel.videos = adapter.data as ArrayList<VideoInfo>

            // audit "0" only shows a tip. "1" opens the user's videos at the tapped one. Other
            // values do nothing further.
            if (viewModel.videos!![position].audit == "0") {
                val currentActivity = activity
                if (currentActivity is MainActivity) {
                    AlertDialogBuilder(currentActivity).create().setTitle("Please wait patiently for the video audit").setPositiveButton("CLOSE", null).show()
                }
            }

            // Opens UserVideosFragment for the current uid over root_main and adds it to the back
            // stack, so Back returns to this profile.
            if (viewModel.videos!![position].audit == "1") {

                val t = userUid

                t?.let {
                    val ft = requireActivity().supportFragmentManager
                        .beginTransaction()

                    ft.add(R.id.root_main, UserVideosFragment.newInstance(t), "")
                    ft.addToBackStack(null)
                    ft.commit()

                }
            }
        }
    }

    /**
     * Runs once the payment request succeeds: subtracts the price from the stored balance, saves
     * it and posts the updated UserInfo on RxBus; e.g. 30 coins with a price of 10 leaves 20.
     */
    private class GiftSuccessHandler(private val video: VideoInfo) : Consumer<String?> {
        override fun accept(s: String?) {
            val userInfo = AppUtils.getUserInfo()

            userInfo.coin -= video.paid

            AppUtils.setUserInfo(userInfo)

            RxBus.getDefault().postSticky(userInfo)
        }
    }

    /**
     * A failed payment keeps the stored balance unchanged.
     */
    private object GiftErrorHandler : Consumer<Throwable?> {
        override fun accept(throwable: Throwable?) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops VideoInfoEvent and CountEvent handling once the view is gone.
        videoInfoSubscription?.dispose()
        eventSubscription?.dispose()
    }

    @SuppressLint("CheckResult")
    override fun onPause() {
        super.onPause()
        userInfoSubscription?.dispose()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Only resId 1 is handled. An author inside the event always wins and forces a reload;
        // otherwise the tab-based uid is used and a reload happens only when it differs from
        // userUid, e.g. saved tab 0 with HomeFragment.authorUid equal to userUid leaves the page
        // as it is.
        userInfoSubscription = RxBus.getDefault().toObservable(
            UserInfoEvent::class.java
        )
            .subscribe { userInfoEvent ->

                if (userInfoEvent.resId == 1) {

                    val savedTab = SharedParametersUtils.getYeData()

                    var uid = if (savedTab == null || savedTab != 0) {
                        VideoListFragment.currentUid
                    } else {
                        HomeFragment.authorUid
                    }

                    val vi = userInfoEvent.videoInfo

                    if(vi?.author != null){
                        uid = vi.author!!.uid
                        userUid = uid
                        loadVideos(true)
                    }else if(uid != userUid || userUid == null){
                        userUid = uid
                        loadVideos(true)
                    }

                }
            }
    }
}
