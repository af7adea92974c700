/*
 * Shows a two-column grid of videos for one type string, fetched page by page through
 * ApiClient.service.list with the fixed "topic" argument and the current user id. initView reads
 * the type from the arguments, builds the RVDelegate around a FollowVideoAdapter, shows loading,
 * loads page 1 and then attaches a scroll listener that asks for the next page once the last item
 * is visible. A response whose next is 0 clears hasMoreData, and after that scrolling stops
 * fetching. Tapping a video stores the loaded list and the tapped position in the activity-scoped
 * VideoListViewModel and adds a UserVideosFragment over root_main.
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
import com.taltalix.youtime.binding.Keyword2Binding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.youtime.youtime.R
import java.util.Date

class KeyWord2Fragment : BaseBindingFragment<Keyword2Binding>() {

    /**
     * Assigned in initView before the first request, so the callbacks in requestList find it set.
     */
    var videoDelegate: RVDelegate<VideoInfo>? = null
        private set
    /**
     * Last page that loaded successfully; a refresh resets it to 1.
     */
    private var page = 1
    /**
     * Taken from the "type" argument in initView and sent with every list request.
     */
    private var type = ""
    private val viewModel: VideoListViewModel by activityViewModels()
    /**
     * Starts at creation time, so a bottom-of-list scroll within the first second is ignored.
     */
    var lastRequestTime: Long = Date().time
        private set

    /**
     * Passes the refresh flag to both loadData and loadErr, so the delegate can tell a first-page
     * result or failure from a next-page one.
     */
    @SuppressLint("CheckResult")
    private fun requestList(refresh: Boolean) {
        // A refresh restarts at page 1; otherwise the next page is requested, e.g. 2 becomes 3,
        // and the page counter only advances once that request succeeds.
        val requestPage = if (refresh) 1 else page + 1
        ApiClient.service
            .list(requestPage, "topic", type, AppUtils.getUid())
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                page = requestPage
                videoDelegate?.loadData(it.items, refresh)
                // Nothing in this class sets hasMoreData back to true, so once the last page
                // arrives, even a later refresh does not re-enable scroll loading.
                if (it.next == 0) {
                    hasMoreData = false
                }
            }) {
                // The page is left unchanged, so the next bottom scroll asks for the same page
                // again.
                videoDelegate?.loadErr(refresh)
            }
    }

    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because the GridLayoutManager set in initView is a
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Converts the zero-based position to a count, e.g. position 19 of 20 items gives
                // 20, which equals itemCount.
                val lastVisibleCount =
                    layoutManager.findLastVisibleItemPosition() + 1
                //获取加载的数据总数
                val itemCount = binding.recyclerView.adapter!!.itemCount
                if (lastVisibleCount == itemCount) {
                    // Throttles to one bottom-triggered call per second; the timestamp is updated
                    // even when hasMoreData is false.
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
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(GridLayoutManager(requireContext(), 2))
            .setAdapter(videoAdapter)
            .build()
        videoDelegate?.loading()
        requestList(true)
        addScrollListener()
        // The view model receives the adapter's data list, and UserVideosFragment is created with
        // this fragment's type.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.pagerIndexLiveData.value = position
            viewModel.videos = adapter.data as ArrayList<VideoInfo>
            val fragment = UserVideosFragment.newInstance(type)
            // add keeps this fragment underneath, and addToBackStack lets back remove the new one.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.root_main, fragment, "")
                .addToBackStack(null)
                .commit()
        }
    }

    override fun createBinding(inflater: LayoutInflater): Keyword2Binding {
        return Keyword2Binding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The type goes under the "type" key that initView reads back.
         */
        fun newInstance(type:String): KeyWord2Fragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = KeyWord2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
