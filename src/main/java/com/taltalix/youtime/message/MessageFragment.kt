package com.taltalix.youtime.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalix.youtime.activity.FollowActivity
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentMessageBinding
import com.taltalix.youtime.data.DotBean
import com.taltalix.youtime.data.FollowItemBean
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate

/**
 * The message tab: rows for new fans, interactions and official notices, each with a red dot while
 * its stored DotBean is unread, above the users that getRecommend suggests.
 */
class MessageFragment : BaseBindingFragment<FragmentMessageBinding>() {

    companion object {
        fun newInstance() = MessageFragment()
    }

    private lateinit var rvDelegate: RVDelegate<FollowItemBean>

    override fun createBinding(inflater: LayoutInflater) = FragmentMessageBinding.inflate(inflater)

    override fun initView() {
        rvDelegate = RVDelegate.Builder<FollowItemBean>()
            .setEmptyView(EmptyViewHelper.createEmptyView(requireContext(), EmptyViewHelper.NO_LIST_DATA))
            .setRecyclerView(binding.recyclerView)
            .setRefreshLayout(binding.refreshLayout)
            .setLayoutManager(LinearLayoutManager(requireContext()))
            .setAdapter(RecommendAdapter())
            .build()
        binding.refreshLayout.setOnRefreshListener { loadMessages() }
        // A tap marks the row read, then opens its list.
        binding.fanLayout.setOnClickListener {
            markRead(binding.fansDot, AppUtils.getFansDot(), AppUtils::setFansDot)
            FollowActivity.launch(requireContext(), AppUtils.getUserInfo())
        }
        binding.userLayout.setOnClickListener {
            markRead(binding.interDot, AppUtils.getInterDot(), AppUtils::setInterDot)
            InteractiveActivity.start(requireContext())
        }
        binding.officeLayout.setOnClickListener {
            markRead(binding.officeDot, AppUtils.getOfficeDot(), AppUtils::setOfficeDot)
            OfficeMsgActivity.start(requireContext())
        }
    }

    /** Reloads on every return to this tab's activity, so dots read elsewhere are current. */
    override fun onResume() {
        super.onResume()
        loadMessages()
    }

    @SuppressLint("CheckResult")
    private fun loadMessages() {
        ApiClient.service.getRecommend(AppUtils.getUid())
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                showDot(binding.fansDot, AppUtils.getFansDot(), it.fans, AppUtils::setFansDot)
                showDot(binding.interDot, AppUtils.getInterDot(), it.user_msg, AppUtils::setInterDot)
                showDot(binding.officeDot, AppUtils.getOfficeDot(), it.official_msg, AppUtils::setOfficeDot)
                rvDelegate.setNewData(it.recommend)
            }, { rvDelegate.loadErr(true) })
    }

    /** A marker that differs from the stored one is news: it is stored unread. */
    private fun showDot(dot: ImageView, stored: DotBean?, marker: String, save: (DotBean) -> Boolean) {
        val bean = stored ?: DotBean()
        if (bean.info != marker) {
            bean.info = marker
            bean.rede = false
            save(bean)
        }
        dot.visibility = if (bean.rede) View.GONE else View.VISIBLE
    }

    private fun markRead(dot: ImageView, stored: DotBean?, save: (DotBean) -> Boolean) {
        val bean = stored ?: DotBean()
        bean.rede = true
        save(bean)
        dot.visibility = View.GONE
    }
}
