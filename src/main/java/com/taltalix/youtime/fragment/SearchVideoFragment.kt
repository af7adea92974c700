/*
 * Shows search results for a keyword in a two-column grid, 20 per page, and fetches further pages
 * as the user scrolls. initView reads the keyword from the arguments, builds the list delegate,
 * shows its loading state, requests page 1 and then attaches the scroll listener. The listener
 * asks for the next page only when the last item is visible, at least one second has passed since
 * the last such request, and hasMore is still set. Tapping an item stores the position and the
 * loaded list in the activity-scoped view model and adds UserVideosFragment on top, on the back
 * stack.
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
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.youtime.youtime.R
import java.util.Date

class SearchVideoFragment : BaseBindingFragment<FragmentSearchVideoBinding>() {




    private var keyword: String = ""
    /**
     * Holds the page number of the latest request; requestVideos changes it before each call.
     */
    private var page = 1


    private val viewModel by activityViewModels<VideoListViewModel>()

    /**
     * Assigned in initView, so calls made before that go through a null-safe access.
     */
    var rvDelegate: RVDelegate<VideoInfo>? = null
        private set


    // Updated whenever a load-more is requested; used to throttle load-more requests.
    var lastRequestTime = Date().time
        private set

    /**
     * Cleared once a page comes back short, which stops further scroll-triggered requests.
     */
    var hasMore = true

    // isRefresh restarts from the first page, otherwise the next page is requested.
    @SuppressLint("CheckResult")
    private fun requestVideos(isRefresh: Boolean) {
        when {
            isRefresh -> page = 1
            else -> page++
        }
        ApiClient.service.search_video(keyword, page, 20, "video")
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                rvDelegate?.loadData(it.items, isRefresh)
                // A page with fewer than 20 items is treated as the last one; for example, 13
                // results on page 3 end paging.
                if(it.items!!.size < 20) {
                    hasMore = false
                }
            }) {
                // Undoes the increment after a failed load-more, so the next scroll asks for the
                // same page again; page 3 failing drops page back to 2.
                if (!isRefresh) page--
                rvDelegate?.loadErr(isRefresh)
            }
    }

    private fun setupScrollListener() {

        binding.recyclerRvideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast holds because the layout manager set in initView is a
                // GridLayoutManager, a subclass of LinearLayoutManager.
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // With 40 items loaded, this fires when index 39 is visible.
                if (lastVisibleItemPosition + 1 == binding.recyclerRvideo.adapter!!.itemCount
                    && (Date().time - lastRequestTime >= 1000L) && hasMore) {
                    lastRequestTime = Date().time
                    requestVideos(false)
                }

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchVideoBinding {
        return FragmentSearchVideoBinding.inflate(inflater)
    }

    override fun initView() {

        val bundle = arguments
        // keyword stays "" when the argument is absent or null.
        if (bundle != null && bundle.containsKey("type")) {
            keyword = bundle.getString("type") ?: ""
        }

        val adapter = FollowVideoAdapter()
        rvDelegate = RVDelegate.Builder<VideoInfo>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
            .setRecyclerView(binding.recyclerRvideo)
            .setLayoutManager(GridLayoutManager(requireContext(), 2))
            .setAdapter(adapter)
            .build()

        rvDelegate?.loading()

        requestVideos(true)



        setupScrollListener()

        adapter.setOnItemClickListener { adapter, view, position ->

            viewModel.pagerIndexLiveData.value = position
            // Stores the adapter's current list in the view model.
            viewModel.videos = adapter.data as ArrayList<VideoInfo>


            requireActivity().apply {

                val ft = supportFragmentManager.beginTransaction()
                // add keeps this fragment under the new one, and addToBackStack lets Back remove
                // it again.
                ft.add(R.id.root_main, UserVideosFragment.newInstance(keyword), "")
                ft.addToBackStack(null)
                ft.commit()

            }



        }

    }

    companion object {
        /**
         * The keyword is passed through arguments under "type", the key initView reads back.
         */
        fun newInstance(keyword: String): SearchVideoFragment {
            val args = Bundle()
            args.putString("type", keyword)
            val fragment = SearchVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }



}
