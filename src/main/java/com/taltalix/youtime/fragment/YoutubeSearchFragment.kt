package com.taltalix.youtime.fragment

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.util.ExponentialBackOff
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.adapter.MyVideosAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentYoutubeBinding
import com.taltalix.youtime.event.YtbVideoEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.YouTuBeVideo
import com.taltalix.youtime.videoeditor.ui.activity.VideoCameraActivity
import com.google.api.services.youtube.model.SearchResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

private const val REQUEST_ACCOUNT_PICKER = 1000

private const val REQUEST_AUTHORIZATION = 1001

private const val REQUEST_GOOGLE_PLAY = 1002

private const val REQUEST_GET_ACCOUNTS = 1003

private const val API_KEY = "YOUR_API_KEY"

class YoutubeSearchFragment : BaseBindingFragment<FragmentYoutubeBinding>(), EasyPermissions.PermissionCallbacks {
    companion object {
        /**
         * These getters give other classes access to the file-private constants.
         */
        val apiKey get() = API_KEY
        val requestAuthorization get() = REQUEST_AUTHORIZATION
        val requestGooglePlay get() = REQUEST_GOOGLE_PLAY
        /**
         * Display an error dialog showing that Google Play Services is missing
         * or out of date.
         * @param connectionStatusCode code describing the presence (or lack of)
         */
        fun showErrorDialog(connectionStatusCode: Int, context: Activity) {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val dialog = apiAvailability.getErrorDialog(
                    context,
                    connectionStatusCode,
                    requestGooglePlay
            )
            dialog.show()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentYoutubeBinding {
        return FragmentYoutubeBinding.inflate(inflater)
    }

    //********************************* 搜索视频相关变量 ************************************
    private var credential: GoogleAccountCredential? = null

    private val searchResults = ArrayList<SearchResult>() //搜索结果集合
    private var searchResultCount = 0 //搜索结果数量
    private var delegate: RVDelegate<SearchResult>? = null
    private var eventSubscription: Disposable? = null


    override fun initView() {
        val adapter = MyVideosAdapter()
        delegate = RVDelegate.Builder<SearchResult>()
            .setRecyclerView(binding.ytbVideo)
            .setLayoutManager(GridLayoutManager(requireContext(), 3))
            .setAdapter(adapter)
            .build()

        // YouTuBeVideo posts its results from its background thread; the views change on the main one.
        eventSubscription = RxBus.getDefault().toObservable(YtbVideoEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.type == 1 && it.channels != null) {
                    // Results are appended only while searchResultCount is 0. onResume sets that
                    // count once the list is non-empty, so later type-1 events do not add the same
                    // results twice.
                    if (searchResultCount == 0) {
                        searchResults.addAll(it.channels)
                        // The adapter refresh is posted through uiHandler rather than done inline.
                        // handleMessage ignores msg.what, so any message triggers updateAdapter.
                        val msg = Message()
                        msg.what = 1
                        uiHandler.sendMessage(msg)
                        binding.ytbVideo.visibility = View.VISIBLE
                        binding.llYtbButton.visibility = View.GONE
                        binding.ivYtb.visibility = View.GONE
                        Log.e("zzz", "searchResult:$searchResults")
                    }
                    // This runs on every type-1 event, including when results were already loaded,
                    // and it always binds the first stored result.
                    bindYoutubeAccount(
                        searchResults[0].snippet.channelId,
                        searchResults[0].snippet.channelTitle
                    ) //搜索结束后给服务器传值，绑定ytb账号


                } else if (it.type == 2) {
                    binding.ytbVideo.visibility = View.GONE

                    binding.ivYtb.visibility = View.VISIBLE
                    binding.llYtbButton.visibility = View.VISIBLE
                } else if (it.type == 3) {
                    // Type 3 reuses the button's click path, so a search started this way hides
                    // the button and shows loading just like a tap.
                    binding.llYtbButton.performClick()
                }
            }

        binding.llYtbButton.setOnClickListener {
            // The button is re-enabled as soon as startSearch returns. That can be before any
            // result arrives, because startSearch may only open a dialog or start a background
            // call.
            binding.llYtbButton.isEnabled = false
            binding.llYtbButton.visibility = View.GONE //当点击号后隐藏youtube按钮
            binding.ivYtb.visibility = View.GONE //当点击号后隐藏youtube按钮
            delegate?.loading()
            startSearch()
            binding.llYtbButton.isEnabled = true
        }

        // The credential is created after the click listener is set. Clicks only happen later, so
        // startSearch never sees it before this assignment.
        credential = GoogleAccountCredential.
                usingOAuth2(context, listOf("https://www.googleapis.com/auth/youtube.readonly"))
                .apply { setBackOff(ExponentialBackOff()) }

    }

    /**
     * Handler() with no arguments binds to the looper of the thread that constructs this fragment.
     */
    private val uiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            updateAdapter()
        }
    }

    //刷新adapter
    fun updateAdapter() {
        delegate?.loading()
        delegate?.loadData(searchResults, true)
    }

    fun bindYoutubeAccount(channelId: String, channelTitle: String) {
        ApiClient.service
            .bind(AppUtils.getUid(), "youtube", channelId, channelTitle)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                // A successful bind only saves the id, logs the event and opens the camera while
                // MainActivity.isShow is true. A failed bind always posts the type-4 event.
                if (MainActivity.isYoutubeActive) {
                    AppUtils.setYtb(channelId) //绑定成功后保存youtube ID
                    //埋点
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                    val bundle = Bundle()
                    bundle.putString("ytb_login_seccess","ytb_login_seccess")
                    mFirebaseAnalytics.logEvent("ytb_login_seccess",bundle)
                    // 到拍摄界面
                    val intent = Intent(context, VideoCameraActivity::class.java)
                    // Request code 100 matches no branch in onActivityResult, so the camera's
                    // result falls through unhandled.
                    this.startActivityForResult(intent, 100)
                }
            }, {
                // 绑定失败时发送 type == 4 的事件
                val ytb = YtbVideoEvent(null, 4)
                // The event is posted as sticky so that subscribers registering later still
                // receive it.
                RxBus.getDefault().postSticky(ytb)
            })
    }

    override fun onResume() {
        super.onResume()
        // Results survive in searchResults while the view is recreated, so they are reloaded here
        // and the search button stays hidden.
        if (searchResults.size != 0) {
            delegate?.loading()
            Log.e("zzz","searchResult11111:$searchResults")
            delegate?.loadData(searchResults, true)
            binding.llYtbButton.visibility = View.GONE
            binding.ivYtb.visibility = View.GONE
            searchResultCount = searchResults.size
        }

    }

    /**
     * Attempt to call the API, after verifying that all the preconditions are
     * satisfied. The preconditions are: Google Play Services installed, an
     * account was selected and the device currently has online access. If any
     * of the preconditions are not satisfied, the app will prompt the user as
     * appropriate.
     */
    private fun startSearch() {
        // The checks run in a fixed order: Play Services, then account, then network, then the
        // query. Each prompting branch comes back here through onActivityResult or chooseAccount
        // once the user responds.
        if (!isPlayServicesAvailable()) {
            showPlayServicesError()
        } else if (credential!!.selectedAccountName == null) {
            Log.e("zzz","selectedAccountName2:"+credential!!.selectedAccountName)
            chooseAccount()
        } else if (!isNetworkAvailable()) {
            Toast.makeText(activity, "No network connection available.", Toast.LENGTH_SHORT).show()
            // With no network, the button is shown again so the user can retry. Here the type-4
            // event is posted only while MainActivity.isShow is true.
            binding.ytbVideo.visibility = View.GONE
            binding.ivYtb.visibility = View.VISIBLE
            binding.llYtbButton.visibility = View.VISIBLE
            if (MainActivity.isYoutubeActive) {
                val ytb = YtbVideoEvent(null, 4) //type == 4
                RxBus.getDefault().postSticky(ytb)
            }

        } else {

            YouTuBeVideo(credential, requireActivity()).execute()
        }
    }

    /**
     * Checks whether the device currently has a network connection.
     * @return true if the device has a network connection, false otherwise.
     */
    private fun isNetworkAvailable(): Boolean {
        val connMgr = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which counts as offline.
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Check that Google Play services APK is installed and up to date.
     * @return true if Google Play Services is available and up to
     * date on this device; false otherwise.
     */
    private fun isPlayServicesAvailable(): Boolean {
        val connectionStatusCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context)
        return connectionStatusCode == ConnectionResult.SUCCESS
    }

    /**
     * Attempts to set the account used with the API credentials. If an account
     * name was previously saved it will use that one; otherwise an account
     * picker dialog will be shown to the user. Note that the setting the
     * account to use with the credentials object requires the app to have the
     * GET_ACCOUNTS permission, which is requested here if it is not already
     * present. The AfterPermissionGranted annotation indicates that this
     * function will be rerun automatically whenever the GET_ACCOUNTS permission
     * is granted.
     */
    @AfterPermissionGranted(REQUEST_GET_ACCOUNTS)
    private fun chooseAccount() {
        // A stored account name that is still on the device skips the picker and retries the search
        // straight away.
        if (EasyPermissions.hasPermissions(
                        requireContext(), Manifest.permission.GET_ACCOUNTS)) {
            val accountName = AppUtils.getName()
            if (accountName.isNotEmpty() && credential!!.setSelectedAccountName(accountName).selectedAccountName != null) {
                Log.e("zzz","accountName:"+accountName)
                Log.e("zzz","selectedAccountName:"+credential!!.selectedAccountName)
                startSearch()

            } else {
                // Start a dialog from which the user can choose an account
                startActivityForResult(
                        credential!!.newChooseAccountIntent(),
                        REQUEST_ACCOUNT_PICKER)
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            EasyPermissions.requestPermissions(
                    this,
                    "This app needs to access your Google account (via Contacts).",
                    REQUEST_GET_ACCOUNTS,
                    Manifest.permission.GET_ACCOUNTS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<String>,
                                   grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Permission callback of the EasyPermissions library.
     *
     * @param requestCode The request code associated with the requested
     * permission
     * @param list        The requested permission list.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // Do nothing.
    }

    /**
     * Permission callback of the EasyPermissions library.
     *
     * @param requestCode The request code associated with the requested
     * permission
     * @param list        The requested permission list.
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // Do nothing.
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The dialog from showErrorDialog uses this request code, so its outcome arrives here.
            // Any result other than RESULT_OK restores the search button.
            REQUEST_GOOGLE_PLAY ->  {
                if (resultCode != RESULT_OK) {
                    Toast.makeText(activity, "This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show()

                    binding.ytbVideo.visibility = View.GONE
                    binding.ivYtb.visibility = View.VISIBLE
                    binding.llYtbButton.visibility = View.VISIBLE
                } else {
                    startSearch()
                }
            }
            // The picked name is saved before retrying, so later searches reuse it through
            // chooseAccount. A cancelled pick fails like a failed search: the button comes back.
            REQUEST_ACCOUNT_PICKER -> if (resultCode == RESULT_OK && data!=null && data.extras != null) {
                val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                if (accountName != null) {
                    AppUtils.setName(accountName)
                    credential!!.selectedAccountName = accountName
                    startSearch()
                }
            } else {
                RxBus.getDefault().postSticky(YtbVideoEvent(null, 2))
                if (MainActivity.isYoutubeActive) RxBus.getDefault().postSticky(YtbVideoEvent(null, 4))
            }
            // Authorization is retried only on RESULT_OK, and the code is exposed through
            // requestAuthorization in the companion.
            REQUEST_AUTHORIZATION -> if (resultCode == RESULT_OK) {
                startSearch()
            }
        }
    }

    /**
     * Shows the Google Play Services error dialog if the problem can be
     * resolved by the user.
     */
    private fun showPlayServicesError() {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(context)
        // The dialog is shown only for codes the user can resolve; otherwise the search button comes back.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showErrorDialog(connectionStatusCode, requireActivity())
        } else {
            Toast.makeText(activity, "This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show()
            binding.ytbVideo.visibility = View.GONE
            binding.ivYtb.visibility = View.VISIBLE
            binding.llYtbButton.visibility = View.VISIBLE
        }
    }

    fun getDelegate(): RVDelegate<SearchResult>? {
        return delegate
    }

    /**
     * This returns the fragment's own list, so changes made by callers change the data shown here.
     */
    fun getSearchResults(): ArrayList<SearchResult> {
        return searchResults
    }

    fun getSearchResultCount(): Int {
        return searchResultCount
    }

    override fun onDestroyView() {
        eventSubscription?.dispose()
        eventSubscription = null
        super.onDestroyView()
    }

}
