/*
 * Shows a two-column grid of videos for one type string, loaded page by page through
 * ApiClient.service.list with the "topic" argument and the user id. initView reads the type,
 * builds the RVDelegate with a FollowVideoAdapter, shows loading, requests page 1 and then adds a
 * scroll listener that asks for the next page when the last item is visible. Page results go to
 * videoDelegate, and a response with next equal to 0 turns off further scroll loading through
 * hasMoreData. Tapping a video puts the adapter's list and the tapped position into the
 * activity-scoped VideoListViewModel and adds a TopicListFragment for the same type over
 * root_main.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalix.youtime.adapter.FollowVideoAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentSearchVideoBinding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.youtime.youtime.R
import java.util.Date

class KeyWordFragment : BaseBindingFragment<FragmentSearchVideoBinding>() {

    var videoDelegate: RVDelegate<VideoInfo>? = null
        private set
    /**
     * Advanced before each next-page request and stepped back if it fails.
     */
    private var page = 1
    private var type = ""
    private val viewModel: VideoListViewModel by activityViewModels()
    /**
     * Starts at creation time and, unlike videoDelegate, can also be set from outside.
     */
    var lastRequestTime: Long = Date().time

    @SuppressLint("CheckResult")
    private fun requestList(refresh: Boolean) {
        // The counter moves before the call, e.g. 2 becomes 3 and page 3 is requested; a refresh
        // sets it to 1.
        page = if (refresh) 1 else page + 1
        ApiClient.service
            .list(page, "topic", type, AppUtils.getUid())
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({ keyData ->
                keyData.topic.is_like
                videoDelegate?.loadData(keyData.items, refresh)
                // hasMoreData is only ever cleared here, so a later refresh does not restore
                // scroll loading.
                if (keyData.next == 0) {
                    hasMoreData = false
                }
            }) {
                // A failed next page is requested again on the next scroll.
                if (!refresh) page--
                videoDelegate?.loadErr(refresh)
            }
    }

    private fun addScrollListener() {
        binding.recyclerRvideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Works because GridLayoutManager, set in initView, extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // A zero-based last position of 9 with 10 items gives 10, matching itemCount and
                // triggering a load.
                val lastVisibleCount =
                    layoutManager.findLastVisibleItemPosition() + 1
                //获取加载的数据总数
                val itemCount = binding.recyclerRvideo.adapter!!.itemCount
                if ((lastVisibleCount == itemCount)) {
                    // At most one scroll-triggered request per second; the time is recorded even
                    // when no request follows.
                    if (Date().time - lastRequestTime < 1 * 1000) return
                    lastRequestTime = Date().time
                    if (hasMoreData) {
                        requestList(false)
                    }
                }
            }
        })
    }

    var hasMoreData = true

    override fun initView() {
        arguments?.let {
            if (it.containsKey("type")) {
                it.getString("type")?.let { str ->
                    type = str
                }
            }
        }
        val videoAdapter = FollowVideoAdapter()
        videoDelegate = RVDelegate.Builder<VideoInfo>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
            .setRecyclerView(binding.recyclerRvideo)
            .setLayoutManager(GridLayoutManager(requireContext(), 2))
            .setAdapter(videoAdapter)
            .build()
        // The delegate is built first because requestList's callbacks write into it.
        videoDelegate?.loading()
        requestList(true)
        addScrollListener()
        // The tapped position and the adapter's data go to the shared view model before
        // TopicListFragment is added on top and put on the back stack.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.pagerIndexLiveData.value = position
            viewModel.videos = videoAdapter.data as ArrayList<VideoInfo>
            val fragment = TopicListFragment.FACTORY.newInstance(type)
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.root_main, fragment, "")
                .addToBackStack(null)
                .commit()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchVideoBinding {
        return FragmentSearchVideoBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * initView reads the type back from the "type" key set here.
         */
        fun newInstance(type: String): KeyWordFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = KeyWordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
