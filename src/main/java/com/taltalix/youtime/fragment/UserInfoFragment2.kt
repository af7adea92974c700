/*
 * Shows a user's profile page: a header with nickname, id, avatar, coins and follow counts, a
 * four-page video pager tied to radio buttons, a share sheet and a login popup. initView takes the
 * uid from the fragment arguments, falling back to the signed-in uid, wires the pager, buttons and
 * an RxBus coin subscription, then calls loadUserInfo. loadUserInfo paints the cached UserInfo for
 * the user's own profile, fetches fresh data and fills the views, and records the profile's
 * nickname, sexual and birthday in companion fields. onResume reloads, and onHiddenChanged reruns
 * initView. showShareDialog creates the callbackManager that onActivityResult forwards to, and
 * bind.txt in the app files dir records that the login popup has been shown.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.activity.EditActivity
import com.taltalix.youtime.activity.FollowActivity
import com.taltalix.youtime.activity.MyGoldCoinsActivity
import com.taltalix.youtime.activity.SettingActivity
import com.taltalix.youtime.activity.WebViewActivity
import com.taltalix.youtime.activity.YouTubeLinkActivity
import com.taltalix.youtime.adapter.VideoPagerAdapter2
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.MeUserInfoBinding
import com.taltalix.youtime.data.AdInfo
import com.taltalix.youtime.data.ShareInfo
import com.taltalix.youtime.data.UserInfo
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.DisplayUtils
import com.taltalix.youtime.utils.RomUtil
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.SharedParametersUtils
import com.taltalix.youtime.utils.loadAvatar
import com.youtime.youtime.R
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

class UserInfoFragment2 : BaseBindingFragment<MeUserInfoBinding>() {
    /**
     * Only used in onDestroy, where its pending callbacks and messages are removed.
     */
    private val handler = Handler()

    /**
     * Empty until initView reads the "uid" argument; an empty value falls back to
     * AppUtils.getUid() both there and in loadUserInfo.
     */
    private var uid = ""
    /**
     * Nickname of the last fetched profile, used by showShareDialog to build the link; empty until
     * the first fetch succeeds.
     */
    private var profileNickname = ""
    /**
     * RxBus subscription that refreshes the coin text; replaced in initView and disposed in
     * onPause.
     */
    private var userInfoSubscription: Disposable? = null

/**
 * Registered with both messageDialog and shareDialog in showShareDialog; each outcome is only
 * logged.
 */
private val shareCallback: FacebookCallback<Sharer.Result> =
        object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Log.d("HelloFacebook", "Success!")
            }

            override fun onCancel() {
                Log.d("Facebook", "Canceled")
            }

            override fun onError(error: FacebookException) {
                Log.d("Facebook", String.format("Error: %s", error.toString()))
            }
        }
    /**
     * Null until showShareDialog first runs, so onActivityResult forwards nothing before then.
     */
    private var callbackManager: CallbackManager? = null
    private var shareDialog: ShareDialog? = null

    /**
     * Companion state is shared by every instance, so it holds whichever profile loaded last.
     */
    companion object {
        /**
         * Set by loadUserInfo after each fetch, for any profile loaded and not only the signed-in
         * user's.
         */
        private var nickname: String=""
        private var birthday:String=""
        /**
         * Holds userInfo.sexual converted with toString().
         */
        private var sexual:String=""
        /**
         * initView reads "uid" back from these arguments to pick the profile.
         */
        fun newInstance(uid: String, self: Boolean): UserInfoFragment2 {
            val args = Bundle()
            args.putString("uid", uid)
            args.putBoolean("self", self)
            val fragment = UserInfoFragment2()
            fragment.arguments = args
            return fragment
        }

         fun setSelfFlag(self: Boolean) {
        }
        fun setBirthday(str: String){
            birthday=str
        }
        fun setSexual(str:String){
            sexual=str
        }
        fun setNickname(str: String){
            nickname=str
        }
        fun getSexual():String{
            return sexual
        }
        fun getBirthday():String{
            return birthday
        }

        fun setAvatar(avatar: String) {

    }
        fun getNickname():String{
            return nickname
        }

    }


    /**
     * True once saveBindFlag has created bind.txt in the app files dir; both build the same path.
     */
    fun hasBindFile(): Boolean {
        val filePath: String = MyApplication.appContext.getFilesDir().toString() + "/bind.txt"
        val file = File(filePath)
        return file.isFile() && file.exists()
    }

    /**
     * Renders in two steps. For the signed-in user's own profile it first paints nickname, id and
     * avatar from the cached AppUtils.getUserInfo(). It then requests fresh data and overwrites
     * the views when the data arrives. The request is composed with fragmentTransformer(this), and
     * errors go to UserInfoErrorConsumer.
     */
    @SuppressLint("CheckResult")
    fun loadUserInfo() {

         // An empty uid means the signed-in user's own profile.
         if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getUid()
        }
        if (uid == AppUtils.getUid()) {
            if (AppUtils.getUserInfo()!=null ) {
                binding.nicknameText.text = AppUtils.getUserInfo().nickname
                // The label is "YouTimeID:" followed by the uid, so uid 42 gives "YouTimeID:42".
                binding.idText.text="YouTimeID:"+AppUtils.getUserInfo().uid

                binding.avatarImage.loadAvatar(AppUtils.getUserInfo().avatar)

            }
        }
        // Runs for every profile, own or other, each time loadUserInfo is called.
        ApiClient.service.getUserInfo(uid)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe(
                Consumer<UserInfo> { userInfo: UserInfo ->
                    SharedParametersUtils.savalogin(userInfo.verify_fb)
                    binding.nicknameText.text = userInfo.nickname

                    com.taltalix.youtime.fragment.UserInfoFragment2.Companion.setAvatar(userInfo.avatar)
                    setSelfFlag(true)
                    // Only the signed-in user's own profile updates sign-in state, the cached
                    // UserInfo, the coins shown and one contact. Email wins over phone, phone over YouTube channel;
                    // only the first non-empty one is stored.
                    if (userInfo.uid == AppUtils.getUid()) {
                        SharedParametersUtils.savasign_day(userInfo.sign_day)
                        SharedParametersUtils.savasign_in(userInfo.sign_in)
                        // The cached copy feeds the early paint at the top of this method and the
                        // coin text in initView, onResume and the RxBus handler.
                        AppUtils.setUserInfo(userInfo)
                        // The coin count is only shown for the own profile; other profiles leave
                        // the text as initView set it.
                        binding.myCoinsText.text = userInfo.coin.toString()
                        if(userInfo.google_email!="") {
                            AppUtils.setEmail(userInfo.google_email)
                        }else if (userInfo.phone!="")
                        {
                            AppUtils.setPhone(userInfo.phone)
                        }
                        else if (userInfo.ytb_ch!="")
                        {
                            AppUtils.setYtb(userInfo.ytb_ch)

                        }
                        // Only the own profile makes the avatar open EditActivity.
                        binding.avatarImage.setOnClickListener{
                            val intent = Intent()
                            intent.setClass(requireContext(), EditActivity::class.java)
                            startActivity(intent)
                        }
                    }
                    // Kept so the share link in showShareDialog names this profile.
                    profileNickname = userInfo.nickname
                    // These companion fields are overwritten by whichever profile loaded last.
                    com.taltalix.youtime.fragment.UserInfoFragment2.Companion.setNickname(userInfo.nickname)
                    com.taltalix.youtime.fragment.UserInfoFragment2.Companion.setSexual(userInfo.sexual.toString())
                    com.taltalix.youtime.fragment.UserInfoFragment2.Companion.setBirthday(userInfo.birthday)
                    binding.avatarImage.loadAvatar(userInfo.avatar)
                    binding.idText.text="YouTimeID:"+userInfo.uid
                    // This check uses the requested uid, while the block above uses userInfo.uid;
                    // the two agree when the response is for the requested profile.
                    if (uid == AppUtils.getUid()) {
                        Log.e("","")
                        // When the ROM name matches this check, the edit icon is hidden and
                        // sxLayout is shown instead; on other ROMs it is the reverse.
                        if (RomUtil.getName()=="SAMSUNG"){
                            binding.editIcon.visibility = View.GONE
                            binding.sxLayout.visibility = View.VISIBLE
                        }else
                        {
                            binding.editIcon.visibility = View.VISIBLE
                            binding.sxLayout.visibility = View.GONE

                        }

                        binding.nicknameText.setOnClickListener {EditActivity.start2(requireContext()) }
                        // The bio line shows only when non-empty, and a tap passes the cached
                        // user's ytb_ch and profile, just stored by setUserInfo above, to
                        // YouTubeLinkActivity.
                        if(userInfo.profile.isNotEmpty()) {
                            binding.infoText.visibility = View.VISIBLE
                            binding.infoText.text = userInfo.profile
                            binding.infoText.setOnClickListener {
                                YouTubeLinkActivity.start(requireContext(), AppUtils.getUserInfo().ytb_ch,AppUtils.getUserInfo().profile)
                            }
                        }else
                        {
                            binding.infoText.visibility = View.GONE
                        }
                    }
                    binding.followersText.text = userInfo.follower.toString()

                    binding.followingText.text = userInfo.following.toString()
                    // Both counters launch FollowActivity with the same arguments.
                    binding.followingLayout.setOnClickListener {
                        FollowActivity.launch(requireContext(), userInfo)
                    }
                    binding.followersLayout.setOnClickListener {
                        FollowActivity.launch(requireContext(), userInfo)
                    }

                    // Offer the login popup once, until the bind file has been written
                    if (binding.nicknameText.text.toString() == userInfo.nickname&& !hasBindFile() && MainActivity.myTabSelected){
                        // A true value skips the popup and writes no bind file, so this check runs
                        // again on each later load.
                        if (SharedParametersUtils.getYelogin()!!) {

                        }else{
                            // Bottom sheet built from popup_login; the close icon, the three
                            // sign-in rows and the two policy links each get a listener below.
                            var loginDialog = Dialog(requireContext(), R.style.Comment_BottomDialog)
                            val loginView =
                                LayoutInflater.from(requireContext()).inflate(R.layout.popup_login, null)
                            val loginRoot : LinearLayout = loginView as LinearLayout

                            loginRoot.findViewById<ImageView>(R.id.iv_com).setOnClickListener(DialogDismissListener(loginDialog))

                            loginRoot.findViewById<LinearLayout>(R.id.facebook).setOnClickListener {
                                // Starts the login with this fragment as the caller, asking for
                                // public_profile and email.
                                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
                            }
                            // Sign-in with Google works only when the host activity is
                            // MainActivity; otherwise the tap does nothing.
                            loginRoot.findViewById<LinearLayout>(R.id.google).setOnClickListener { val mainActivity = activity
                                if (mainActivity is MainActivity) {
                                    mainActivity.startGoogleSignIn()
                                }
                            }
                            loginRoot.findViewById<LinearLayout>(R.id.ytb).setOnClickListener(YtbLoginClickListener.instance)

                            loginRoot.findViewById<TextView>(R.id.tv_Privacy).setOnClickListener { WebViewActivity.start(context,  "http://www.mediashare.example/privacy_policy.html") }
                            loginRoot.findViewById<TextView>(R.id.tv_Service).setOnClickListener { WebViewActivity.start(context,  "http://www.mediashare.example/service.html")}
                            loginDialog.setContentView(loginRoot)
                            val loginWindow = loginDialog.window!!
                            loginWindow.setGravity(Gravity.BOTTOM)
                            val loginLp = loginWindow.attributes
                            // The sheet is full screen width and 65% of screen height, truncated
                            // to an int: a 2000 px tall screen gives 1300 px.
                            loginLp.width = resources.displayMetrics.widthPixels
                            loginLp.height = (resources.displayMetrics.heightPixels * 0.65).toInt()
                            loginLp.alpha = 1f
                            loginWindow.attributes = loginLp
                            loginDialog.show()
                            // Written right after showing, so hasBindFile is true next time. If
                            // the write fails, the popup can appear again.
                            saveBindFlag("1")

                        }


                    }

                },
                UserInfoErrorConsumer.instance
            )


    }
    override fun createBinding(inflater: LayoutInflater): MeUserInfoBinding {
        return MeUserInfoBinding.inflate(inflater)
    }
    /**
     * Called from onResume after loadUserInfo.
     */
    fun loadPagerAndAds() {

        // Only when neither this fragment nor the app has a user id
        if (uid !=""||AppUtils.getUid() !="") return

        // uid is empty by this point, so the adapter is built with an empty uid, replacing the one
        // initView set.
        binding.viewPager.adapter = VideoPagerAdapter2(childFragmentManager, uid)

        if (AppUtils.showAd()) {
            ApiClient.service.getAdInfo()
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe(AdRefreshConsumer.instance, AdRefreshErrorConsumer.instance)
        }



    }
    /**
     * Writes to the app files dir and returns whether the write succeeded. It appends, and
     * hasBindFile only checks that the file exists.
     */
    fun saveBindFlag(str: String?): Boolean {

        val filePath: String = MyApplication.appContext?.getFilesDir().toString()
        val file = File(filePath, "bind.txt")
        var fos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null
        return try {
            // Append mode, so each call adds another serialized stream and the file grows with
            // every write.
            fos = FileOutputStream(file, true)
            oos = ObjectOutputStream(fos)
            // Written with Java serialization, not as plain text.
            oos.writeObject(str)
            oos.flush()
            // True only when writing and flushing both succeed; a failure to close in finally is
            // printed and does not change the result.
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            try {
                fos?.close()
                oos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Sends plain text to one app chosen by package, using the same request code 1001 as the
     * chooser in showShareDialog. If no activity can handle it, a toast names the app for the
     * three packages checked; for any other package nothing is shown.
     */
    private fun sendShareIntent(target_package :String,text:String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        intent.setPackage(target_package )
        try {
            startActivityForResult(intent, 1001)
        } catch (e: ActivityNotFoundException) {
            if(target_package=="com.whatsapp")
                Toast.makeText(requireContext(),"WhatsApp have not been installed.", Toast.LENGTH_SHORT).show()
            else if (target_package=="com.facebook.orca")
                Toast.makeText(requireContext(),"Messenger have not been installed.", Toast.LENGTH_SHORT).show()
            else if (target_package=="com.facebook.katana")
                Toast.makeText(requireContext(),"Facebook have not been installed.", Toast.LENGTH_SHORT).show()

        }
    }
     /**
      * The link uses the fragment uid and this fragment's loaded nickname, URL-encoded. For uid "42" and nickname "amy",
      * the link ends in "/user/42/amy".
      */
     fun showShareDialog(){
        // The first argument is the bare profile link, and the second is a message followed by the
        // same link. Both are fixed when the sheet is built.
        val shareInfo = ShareInfo(
            "http://mediashare.example/user/"+uid +"/" + Uri.encode(profileNickname),//用户分享页
            "Guys，follow me to watch my videos！http://mediashare.example/user/"+uid +"/" + Uri.encode(profileNickname)
        )
         // Each call creates a new CallbackManager, so onActivityResult forwards to the one from
         // the most recent sheet.
         callbackManager = CallbackManager.Factory.create()
         shareDialog = ShareDialog(this)
        val messageDialog = MessageDialog(this)


        var mbottomSheetDialog = Dialog(requireContext(), R.style.Comment_BottomDialog)
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.share_dialog, null)
        val root : LinearLayout = view as LinearLayout
        // These three labels are hidden every time the sheet opens.
        root.findViewById<TextView>(R.id.tv_what_app_add).visibility= View.GONE
        root.findViewById<TextView>(R.id.tv_ab_add).visibility= View.GONE
        root.findViewById<TextView>(R.id.tv_bf_add).visibility= View.GONE

        root.findViewById<LinearLayout>(R.id.iv_comment_a).setOnClickListener(
            CloseDialogListener( mbottomSheetDialog)
        )
        // The WhatsApp row shares the message text, link included, through sendShareIntent.
        root.findViewById<LinearLayout>(R.id.tv_what_app).setOnClickListener {
            sendShareIntent("com.whatsapp",shareInfo.content)
            mbottomSheetDialog.dismiss()
        }

        // Messenger gets only the link URL, not the message; the callback is registered again on
        // each tap.
        root.findViewById<LinearLayout>(R.id.fb_messenger).setOnClickListener {
            val shareLinkContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareInfo.link))

                .build()
            messageDialog.registerCallback(callbackManager, shareCallback);
            messageDialog.show(shareLinkContent)
            mbottomSheetDialog.dismiss()
        }

        // The Facebook share posts the link with the message as its quote.
        root.findViewById<LinearLayout>(R.id.tv_fb).setOnClickListener {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareInfo.link))
                .setQuote(shareInfo.content)
                .build()
            shareDialog?.registerCallback(callbackManager, shareCallback);
            shareDialog?.show(content);
            mbottomSheetDialog.dismiss()
        }

        // The system chooser lists any app that accepts text/plain.
        root.findViewById<TextView>(R.id.tv_more_share).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, shareInfo.content)
            intent.type = "text/plain"
            startActivityForResult(Intent.createChooser(intent, "share"), 1001)
            mbottomSheetDialog.dismiss()
        }

        // The toast appears before the copy is made, and the clip holds the message together with
        // its link.
        root.findViewById<TextView>(R.id.tv_copy_link).setOnClickListener {
            Toast.makeText(requireContext(), "copy success", Toast.LENGTH_SHORT).show()
            val cm =requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mData = ClipData.newPlainText(
                "Label",
                shareInfo.content
            )
            cm.setPrimaryClip(mData)
            mbottomSheetDialog.dismiss()
        }

        root.findViewById<TextView>(R.id.tv_more_share).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, shareInfo.content)
            intent.type = "text/plain"
            startActivityForResult(Intent.createChooser(intent, "share"), 1001)
            mbottomSheetDialog.dismiss()
        }

        mbottomSheetDialog.setContentView(root)
        val dialogWindow = mbottomSheetDialog.window!!
        dialogWindow.setGravity(Gravity.BOTTOM);
        val lp = dialogWindow.attributes;
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        // Full screen width, and a height of 320 dp converted to pixels by DisplayUtils.dp2px.
        lp.width = resources.displayMetrics.widthPixels;
        lp.height = DisplayUtils.dp2px(320.0f) // 高度
        lp.alpha = 1.0f; // 透明度

        dialogWindow.attributes = lp
        mbottomSheetDialog.show()

    }


    /**
     * Runs again from onHiddenChanged on both hide and show, so each time it reassigns every
     * listener, rebuilds the pager adapter and re-requests ads.
     */
    override fun initView() {
        binding.moreLayout.setOnClickListener {
            SettingActivity.start(requireContext());
        }

        // Disposing first keeps repeated initView calls from leaving more than one coin
        // subscription active.
        userInfoSubscription?.dispose()
        // Any UserInfo event triggers a refresh, but the coins shown come from the cached AppUtils
        // user, not from the event.
        userInfoSubscription = RxBus.getDefault().toObservable(UserInfo::class.java)
            .subscribe(
                Consumer<UserInfo> { userInfo: UserInfo -> if (AppUtils.getUserInfo()!=null) binding.myCoinsText.text = AppUtils.getUserInfo().coin.toString() },
                CoinsErrorConsumer.instance
            )

        // A null cached UserInfo throws on .coin, and the text falls back to "0".
        try {
            binding.myCoinsText.text = AppUtils.getUserInfo().coin.toString()
        } catch (e: NullPointerException) {
            binding.myCoinsText.text = "0"
        }

        binding.myCoinsText.setOnClickListener { MyGoldCoinsActivity.start(requireActivity()) }


        binding.shareImage.setOnClickListener {
            showShareDialog()
        }

        // A present, non-null "uid" argument replaces the current uid; otherwise the current value
        // is kept.
        val args = arguments
        if (args != null && args.containsKey("uid") && args.getString("uid") != null) {
            uid = args.getString("uid")!!
        }

        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getUid()
        }


        // The pager is keyed to the fragment uid.
        binding.viewPager.adapter = VideoPagerAdapter2(childFragmentManager, uid)
        // With four pages, a limit of 4 keeps every page alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(4)

        // Cleared first because initView can run again, and listeners would otherwise build up.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            // Pages 0–3 map to the four radio buttons; page 3 is the YouTube page.
            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    binding.videoButton.isChecked = true
                } else if (i == 1) {
                    binding.likeButton.isChecked = true
                } else if (i == 2) {
                    binding.likeTagButton.isChecked = true
                } else {
                    // Any index above 2 selects the YouTube button.
                    binding.ytbButton.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        // Checking a button from onPageSelected fires this listener, which moves to the page
        // already shown; false turns off smooth scrolling.
        binding.videoGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_video -> binding.viewPager.setCurrentItem(0, false)
                R.id.rb_like -> binding.viewPager.setCurrentItem(1, false)
                R.id.rb_like_tag -> binding.viewPager.setCurrentItem(2, false)
                R.id.rb_ytb -> binding.viewPager.setCurrentItem(3, false)
            }
        }
        // The ad response is fetched, but AdInfoConsumer discards it.
        if (AppUtils.showAd()){
            ApiClient.service.getAdInfo()
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe(AdInfoConsumer.instance, AdInfoErrorConsumer.instance)
        }

        // Hidden here; loadUserInfo shows it for the own profile when the ROM check fails.
        binding.editIcon.visibility = View.GONE
        binding.editIcon.setOnClickListener { EditActivity.start2(requireContext()) }
        binding.editText.setOnClickListener{ EditActivity.start2(requireContext()) }

        // Opens a store URL with ACTION_VIEW.
        binding.adSxText.setOnClickListener { val uri: Uri = Uri.parse("https://galaxystore.samsung.com/detail/APP_PACKAGE_ID")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent) }

        // Nobody is signed in, so placeholder header text is shown; loadUserInfo below then runs
        // with an empty uid.
        if(AppUtils.getUid()=="") {

            binding.nicknameText.visibility=View.VISIBLE
            binding.idText.visibility=View.VISIBLE
            binding.nicknameText.text = "YouTime"
            binding.idText.text = "YouTimeID: ***********"

            binding.nicknameText.visibility=View.VISIBLE
            binding.idText.visibility=View.VISIBLE
        }


        loadUserInfo()

    }

    /**
     * Forwards results only once showShareDialog has created a callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Rebuilds the view for both hiding and showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        initView()
    }

    /**
     * The coin subscription is created again only when initView runs, not in onResume, so onResume
     * sets the coin text directly instead.
     */
    override fun onPause() {
        super.onPause()
        if (userInfoSubscription!= null) {
            userInfoSubscription!!.dispose()
        }
    }

    /**
     * Order: coins from the cache first, then a fresh profile fetch, then the pager and ads step.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.getUserInfo()!=null )  binding.myCoinsText.text = AppUtils.getUserInfo().coin.toString()
        loadUserInfo()
        loadPagerAndAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
