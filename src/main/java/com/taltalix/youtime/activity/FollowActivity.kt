/*
 * Shows a user's followers and following in two tabs over a FollowPagerAdapter, opened through
 * launch with a serializable UserInfo extra. init first labels the tabs from the passed UserInfo,
 * then keeps the counts current from two sources: a one-off getUserInfo request and every
 * FollowListBean posted on RxBus. The request is bound to the activity through
 * activityTransformer, while the RxBus subscription is stored and disposed in onDestroy. Both
 * sources rewrite the tab labels in the same "N Followers" and "N Following" form.
 */
package com.taltalix.youtime.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.taltalix.youtime.adapter.FollowPagerAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.FollowBinding
import com.taltalix.youtime.data.FollowListBean
import com.taltalix.youtime.data.UserInfo
import com.taltalix.youtime.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class FollowActivity : BaseActivity<FollowBinding>() {

    companion object {
        fun launch(context: Context, userInfo: UserInfo) {
            context.startActivity(Intent(context, FollowActivity::class.java).apply {
                putExtra("userInfo", userInfo)
            })
        }
    }

    private var subscription: Disposable? = null
    override fun createBinding(inflater: LayoutInflater) = FollowBinding.inflate(inflater)
    /**
     * Lazy so the extra is read on first use inside init, when the intent is available; the cast
     * throws if the extra is missing or not a UserInfo.
     */
    private val userInfoLazy = lazy { intent.getSerializableExtra("userInfo") as UserInfo }
    private val userInfo get() = userInfoLazy.value
    override fun init() {
        binding.title.text = userInfo.nickname
        val tableTitles = arrayOf(userInfo.follower.toString() + " Followers", userInfo.following.toString() + " Following")
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tableTitles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tableTitles[1]))
        // The adapter receives the same title array and the uid whose lists it shows.
        val pagerAdapter = FollowPagerAdapter(supportFragmentManager, tableTitles, userInfo.uid)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.back.setOnClickListener { finish() }

        //每次进来的时候获取一次信息
        ApiClient.service.getUserInfo(userInfo.uid).compose(RxTransformers.activityTransformer(this)).subscribe({
            // For example follower 12 and following 3 give "12 Followers" and "3 Following";
            // getTabAt with ?. skips a tab index that does not exist.
            val tableTitles = arrayOf(it.follower.toString() + " Followers", it.following.toString() + " Following")
            binding.tabLayout.getTabAt(0)?.text = tableTitles[0]
            binding.tabLayout.getTabAt(1)?.text = tableTitles[1]
        }, IgnoreErrorConsumer)
        // Not passed through activityTransformer, so this subscription stays live until the
        // dispose call in onDestroy.
        subscription = RxBus.getDefault().toObservable(FollowListBean::class.java).subscribe({
            val tableTitles = arrayOf(it.follower.toString() + " Followers", it.following.toString() + " Following")
            binding.tabLayout.getTabAt(0)?.text = tableTitles[0]
            binding.tabLayout.getTabAt(1)?.text = tableTitles[1]
        }, ErrorLogConsumer, CompletionLogger)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    /**
     * Stateless singletons, so one instance serves every subscription without capturing the
     * activity.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            println(" error msg = " + throwable.message + " ")
        }
    }

    private object CompletionLogger : Action {
        override fun run() {
            println(" completed ")
        }
    }
}
