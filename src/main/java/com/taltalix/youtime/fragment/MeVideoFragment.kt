/*
 * Shows a paged three-column grid of videos for the tab given by the "position" argument: 0 loads
 * a user's own uploads, 1 the signed-in user's likes, and any other value the signed-in user's
 * following list. initView reads the arguments, builds the adapter and RVDelegate, and loads page
 * 1. Pull-to-refresh and onResume also reload page 1, and a scroll listener asks for the next
 * page. fetchVideos shares page, canLoadMore and the scroll listener with that listener. On tab 0,
 * a bus subscription from initView to onDestroyView takes deleted videos offline and then
 * refreshes.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltalix.youtime.adapter.MyVideoAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentMeVideoBinding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.event.DelVideoEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.youtime.youtime.R
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * 用户作品、喜欢与关注的视频列表
 */

class MeVideoFragment : BaseBindingFragment<FragmentMeVideoBinding>() {
    /**
     * Built in initView only for positions 0 to 2, so for any other position it stays null and
     * every delegate?.loading, loadData and loadErr call is skipped.
     */
    var delegate: RVDelegate<VideoInfo>? = null
    var adapter: MyVideoAdapter? = null
    private var deleteDisposable: Disposable? = null
    /**
     * 1-based page index of the most recent request; a refresh always asks for page 1.
     */
    private var page: Int = 1
    /**
     * Read lazily from the arguments; requireArguments throws if the fragment was created without
     * them, which newInstance avoids.
     */
    private val position by lazy { requireArguments().getInt("position") }
    /**
     * Only tab 0 queries with this id, and item taps pass it to the opened fragment; it stays
     * empty until initView or fetchVideos fills it from the arguments or the signed-in user.
     */
    private var uid: String = ""
    private val viewModel: VideoListViewModel by activityViewModels()
    /**
     * Time this fragment object was built; scroll-triggered loads within the first second are
     * ignored, e.g. a scroll at createTime + 800 ms returns early.
     */
    var createTime = Date().time
    /**
     * Cleared when a page comes back empty and set again on each successful refresh; while false,
     * the scroll listener does nothing.
     */
    var canLoadMore = true
    /**
     * Kept so addLoadMoreListener can remove the previous listener before adding a new one, so
     * repeated refreshes don't stack listeners.
     */
    private var loadMoreListener: RecyclerView.OnScrollListener? = null
    /**
     * The cast to LinearLayoutManager works because initView sets a GridLayoutManager, which
     * extends it.
     */
    private fun addLoadMoreListener() {
        loadMoreListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        loadMoreListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // With 20 items, a last visible position of 19 gives 19 + 1 == 20 and triggers a
                // load; this check runs on each scroll callback while the end stays in view.
                if (lastItemPosition + 1 == binding.recyclerView.adapter!!.itemCount) {
                    // 执行加载更多操作
                    if (Date().time - createTime < 1000 || !canLoadMore) return
                    fetchVideos(false)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(loadMoreListener!!)
    }

    @SuppressLint("CheckResult")
    private fun fetchVideos(refresh: Boolean) {
        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getUid()
        }
        // The page number moves before the request is made and steps back if a next-page request
        // fails.
        if (refresh) {
            page = 1
        } else {
            page++
        }
        // Only tab 0 uses uid; likes and following always query the signed-in user, and following
        // asks for 10 items per page.
        val method = when (position) {
            0 -> ApiClient.service.getUserVideos(uid, page)
            1 -> ApiClient.service.getUserLikes(AppUtils.getUid(), page)
            else -> ApiClient.service.getUserFollowing(AppUtils.getUid(), page, 10)
        }
        method.compose(RxTransformers.fragmentTransformer(this)).subscribe({
            delegate?.loadData(it, refresh)

            // A successful refresh re-enables loading more and replaces the scroll listener, which
            // undoes an earlier stop caused by an empty page.
            if (refresh){
                canLoadMore = true
                addLoadMoreListener()
            }

            // An empty page stops scroll-triggered loads and hands the next request to the
            // adapter's own load-more callback instead.
            if (it.size == 0) {
                canLoadMore = false
                adapter!!.setOnLoadMoreListener({
                    fetchVideos(false)
                }, binding.recyclerView)
            }
        }) {
            // Undoing page++ means a retry after a failed page 3 asks for page 3 again; a failed
            // refresh leaves page at 1.
            binding.refreshLayout.setRefreshing(false)
            if (!refresh) page--
            delegate?.loadErr(refresh)
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMeVideoBinding {
        return FragmentMeVideoBinding.inflate(inflater)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // A non-null "uid" argument wins; a missing or empty one falls back to the signed-in user
        // below.
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("uid")) {
                if (bundle.getString("uid") != null) {
                    uid = bundle.getString("uid")!!
                }
            }
        }

        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getUid()
        }

        // On the own-videos tab, each delete event takes the video offline for the signed-in user,
        // then reloads page 1. Disposed in onDestroyView.
        deleteDisposable = RxBus.getDefault().toObservable(DelVideoEvent::class.java).subscribe {
            // Here position is the fragment's tab index, so every tab except 0 ignores delete
            // events.
            if (position != 0) return@subscribe
            val videoInfo = it.videoInfo
            // The offline request uses the signed-in user, not uid; failures go to
            // DeleteErrorHandler and leave the list as it was.
            ApiClient.service.offline(AppUtils.getUid(), videoInfo.video_id).compose(RxTransformers.fragmentTransformer(this))
                .subscribe({
                    fetchVideos(true)
                    Toast.makeText(activity, "Delete Success", Toast.LENGTH_SHORT).show()
                }, DeleteErrorHandler)
        }
        adapter = if (position == 0) {
            MyVideoAdapter(true)
        } else {
            MyVideoAdapter(false)
        }
        // All three known tabs get the same three-column grid with a no-data empty view.
        when (position) {
            2 -> {
                delegate = RVDelegate.Builder<VideoInfo>().setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
                    .setRecyclerView(binding.recyclerView).setRefreshLayout(binding.refreshLayout)
                    .setLayoutManager(GridLayoutManager(requireContext(), 3)).setAdapter(adapter).build()
            }
            1 -> {
                delegate = RVDelegate.Builder<VideoInfo>().setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
                    .setRecyclerView(binding.recyclerView).setRefreshLayout(binding.refreshLayout)
                    .setLayoutManager(GridLayoutManager(requireContext(), 3)).setAdapter(adapter).build()
            }
            0 -> {
                delegate = RVDelegate.Builder<VideoInfo>().setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
                    .setRecyclerView(binding.recyclerView).setRefreshLayout(binding.refreshLayout)
                    .setLayoutManager(GridLayoutManager(requireContext(), 3)).setAdapter(adapter).build()
            }
            else -> {

            }
        }

        binding.refreshLayout.setOnRefreshListener {
            fetchVideos(true)
        }
        // Shows the loading state before the first page request.
        delegate?.loading()
        fetchVideos(true)
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { quickAdapter, _, position ->
            viewModel.pagerIndexLiveData.value = position
            // The cast requires the adapter's data to be an ArrayList; the view model is
            // activity-scoped, so other fragments of the same activity can read this index and
            // list.
            viewModel.videos = quickAdapter.data as ArrayList<VideoInfo>
            if (uid == null) {
                return@OnItemClickListener
            }
            // The fragment opened depends on the tab. It is added over root_main and put on the
            // back stack.
            if (this@MeVideoFragment.position == 0) {
                requireActivity().supportFragmentManager.beginTransaction().add(
                    R.id.root_main,
                    UserVideosFragment.newInstance(uid),
                    ""
                ).addToBackStack(null).commit()
            } else if (this@MeVideoFragment.position == 1) {
                requireActivity().supportFragmentManager.beginTransaction().add(
                    R.id.root_main,
                    UserLikesFragment.newInstance(uid),
                    ""
                ).addToBackStack(null).commit()
            } else {
                requireActivity().supportFragmentManager.beginTransaction().add(
                    R.id.root_main,
                    UserFollowingFragment.newInstance(uid),
                    ""
                ).addToBackStack(null).commit()
            }
        }
    }

    /**
     * Puts the tab index and uid into the arguments that position and initView read.
     */
    companion object MeVideoFactory {
        fun newInstance(position: Int, uid: String): MeVideoFragment {
            val arg = Bundle()
            arg.putInt("position", position)
            arg.putString("uid", uid)
            val fragment = MeVideoFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Disposes the delete-event subscription so a destroyed view no longer refreshes or shows
     * toasts.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        deleteDisposable?.dispose()
    }


    /**
     * Each resume shows loading and reloads page 1, so the list is current again after a pushed
     * fragment is popped.
     */
    override fun onResume() {
        super.onResume()
        delegate?.loading()
        fetchVideos(true)
    }
}
