/*
 * Shows a two-column grid of a user's following videos, fetched from ApiClient ten per page. The
 * uid comes from the "uid" argument, or from AppUtils.getUid() when that is empty. loadFollowing
 * either resets or advances page, hands results to RVDelegate, and clears hasMore when a page
 * returns fewer than ten. A scroll listener requests the next page, throttled by lastLoadTime,
 * while onResume and a CheckUidEvent with uid 110 force a refresh. Tapping an item shares the list
 * with the activity's VideoListViewModel and pushes UserFollowingFragment.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalix.youtime.adapter.FollowVideoAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FollowInfoBinding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.event.CheckUidEvent
import com.taltalix.youtime.event.MeVideoSizeEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.youtime.youtime.R
import java.util.Date

class FollowInfoFragment : BaseBindingFragment<FollowInfoBinding>() {

    /**
     * Built in initView and null before that, so every use goes through safe calls.
     */
    var rvDelegate: RVDelegate<VideoInfo>? = null
        private set

    /**
     * 上次加载更多的时间（初始为创建时间），用于限制加载更多的间隔
     */
    var lastLoadTime = Date().time
        private set
    /**
     * Reset to true on each refresh and cleared by a short page; the scroll listener loads more
     * only while it is true.
     */
    var hasMore = true

    /**
     * Subscription to CheckUidEvent, disposed in onDestroyView.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * One-based page index: set to 1 on refresh, incremented for more, and decremented back if a
     * more-load fails.
     */
    private var page = 1

    /**
     * Empty means unset; initView and loadFollowing both replace it with AppUtils.getUid().
     */
    private var uid: String = ""

    companion object {
        fun newInstance(uid: String): FollowInfoFragment {
            val bundle = Bundle().apply {
                putString("uid", uid)
            }
            return FollowInfoFragment().apply {
                arguments = bundle
            }
        }
    }
    private val viewModel by activityViewModels<VideoListViewModel>()

    override fun initView() {
        // Any CheckUidEvent whose uid is 110 shows loading and reloads from page 1.
        disposable = RxBus.getDefault().toObservable(CheckUidEvent::class.java).subscribe {
            if (it.uid == 110) {
                rvDelegate?.loading()
                loadFollowing(true)
            }
        }

        // Only a non-null "uid" argument overrides the empty default.
        arguments?.apply {
            if (this.containsKey("uid") && this.getString("uid") != null) {
                uid = this.getString("uid")!!
            }
        }

        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getUid()
        }

        val followAdapter = FollowVideoAdapter()
        // GridLayoutManager extends LinearLayoutManager, so the cast in addLoadMoreListener holds.
        rvDelegate = RVDelegate.Builder<VideoInfo>()
                .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
                .setRecyclerView(binding.recyclerView)
                .setLayoutManager(GridLayoutManager(requireContext(), 2))
                .setAdapter(followAdapter)
                .build()
        rvDelegate?.loading()
        loadFollowing(true)

        addLoadMoreListener()

        followAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.pagerIndexLiveData.value = position
            // Puts the adapter's current list and the tapped position into the activity-scoped
            // view model, where other fragments of the same activity read the same instance.
            viewModel.videos = adapter.data as ArrayList<VideoInfo>
            uid.let {
                if (it != null) {
                    // Adds the new fragment on top of root_main and records the transaction on the
                    // back stack, so Back pops it and returns to this grid.
                    requireActivity().supportFragmentManager.beginTransaction().run {
                        add(R.id.root_main, UserFollowingFragment.newInstance(it), "")
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FollowInfoBinding =  FollowInfoBinding.inflate(inflater)

    @SuppressLint("CheckResult")
    private fun loadFollowing(isRefresh: Boolean) {
        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getUid()
        }

        // Example: after two more-loads page is 3; a refresh sets it back to 1 and re-enables
        // hasMore.
        if (isRefresh) {
            page = 1
            hasMore = true
        } else {
            page++
        }
        ApiClient.service.getUserFollowing(uid, page, 10)
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe({
                    Log.e("cc", "" + it.toString())
                    rvDelegate?.loadData(it, isRefresh)
                    // Only for the signed-in user's own uid, the adapter's item count after
                    // loadData is posted.
                    if (uid == AppUtils.getUid()) {
                        val event  = rvDelegate?.adapter?.data?.let { it1 -> MeVideoSizeEvent(it1.size) }
                        RxBus.getDefault().postSticky(event)
                    }
                    // A short page marks the end: a page of 10 followed by a page of 4 leaves
                    // hasMore false, which stops further scroll loads.
                    if (it.size < 10) {
                        hasMore = false
                    }
                }, {
                    // Undoes the increment, so the next more-load asks for the same page again.
                    if (!isRefresh) page--
                    rvDelegate?.loadErr(isRefresh)
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    /**
     * Runs on every resume, including the first, so the list reloads from page 1 right after
     * initView's own load.
     */
    override fun onResume() {
        super.onResume()
        rvDelegate?.loading()
        loadFollowing(true)
    }

    private fun addLoadMoreListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // One-based position: with 20 items, seeing position 19 gives 20, which equals
                // itemCount, so the end is reached.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1
                if (lastVisibleItem == binding.recyclerView.adapter!!.itemCount ) {
                    //防止多重调用，至少间隔1秒
                    if (Date().time - lastLoadTime < 1000) {
                        return
                    }
                    if (hasMore) {
                        // Stamped before the request starts, so scroll events that arrive while it
                        // is running are throttled as well.
                        lastLoadTime = Date().time
                        loadFollowing(false)
                    }
                }
            }
        })
    }
}
