/*
 * Shows topic search results for the keyword passed in the arguments, in a one-column list filled
 * ten items per request from the search service. initView reads the keyword, builds the RVDelegate
 * around rvTopic, shows its loading state, requests page 1 and then attaches the scroll listener.
 * The listener asks for the next page once the last row is visible, provided a second has passed
 * since creation, canLoadMore holds and no request is running. page, isLoading and canLoadMore are
 * shared by the listener and the two request callbacks.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalix.youtime.adapter.TopicAdapter2
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentSearchTopicBinding
import com.taltalix.youtime.data.item
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.VideoListViewModel
import java.util.Date

class SearchTopicFragment : BaseBindingFragment<FragmentSearchTopicBinding>() {

    var delegate: RVDelegate<item>? = null
        private set

    private var page = 1

    private var keyword = ""

    /**
     * Taken once, when the fragment object is built; the scroll listener measures the one-second
     * delay from here.
     */
    val startTime = Date().time


    private val viewModel: VideoListViewModel by activityViewModels()

    /**
     * Set to false once a page comes back short. initView sets it back to true before it reloads
     * from page 1.
     */
    var canLoadMore = true

    /**
     * True from the start of a request until either callback runs, so scrolling cannot start a
     * second overlapping request.
     */
    private var isLoading = false

    private fun addScrollListener() {
        binding.rvTopic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Fires only when the final adapter row is on screen: with 10 rows, last visible
                // position 9 gives 9 + 1 == 10.
                if (lastVisibleItem + 1 == binding.rvTopic.adapter!!.itemCount) {

                    // no paging within the first second after the fragment was created
                    val endTime = Date().time
                    val mills = endTime - startTime
                    if (mills < 1000) {
                    } else {
                        if (canLoadMore && !isLoading) {
                            loadTopics(false)
                        }
                    }
                }
            }
        })
    }


    @SuppressLint("CheckResult")
    private fun loadTopics(reset: Boolean) {
        // The page number moves before the request is sent, so a follow-up after page 2 asks for
        // page 3, and a reset always asks for page 1.
        page = if (reset) 1 else page + 1
        isLoading = true
        // The page size 10 sent here must match the threshold in the success callback that decides
        // whether more pages exist.
        ApiClient.service.search_topic(keyword, page, 10, "topic").compose(RxTransformers.fragmentTransformer(this)).subscribe(
                {
                    isLoading = false
                    delegate?.loadData(it.items, reset)
                    val items = it.items
                    // A short page is taken as the last one: 7 items sets canLoadMore to false. A
                    // final page of exactly 10 leaves it true, so one more request runs and
                    // returns fewer.
                    if(items!!.size<10){
                        canLoadMore = false
                    }
                },
                {
                    isLoading = false
                    // Undoes the increment from the start of the call, so a failed page 3 leaves
                    // page at 2 and the next scroll asks for 3 again; a reset stays at 1.
                    if (!reset) page--
                    delegate?.loadErr(reset)
                })

    }

    override fun initView() {
        arguments?.let {
            // If the argument is absent or null, keyword stays "".
            if (it.containsKey("type")) {
                if (it.getString("type") != null) {
                    keyword = it.getString("type")!!
                }
            }
        }
        val adapter = TopicAdapter2()
        delegate = RVDelegate.Builder<item>()
                .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_LIST_DATA))
                .setRecyclerView(binding.rvTopic)
                .setLayoutManager(GridLayoutManager(requireContext(), 1))
                .setAdapter(adapter)
                .build()
        // The delegate has to exist before loadTopics runs, because both callbacks reach it
        // through delegate.
        delegate?.loading()
        canLoadMore = true
        loadTopics(true)
        addScrollListener()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchTopicBinding = FragmentSearchTopicBinding.inflate(inflater)

    companion object {

        // Keeps keyword in the arguments Bundle, so the fragment reads it again after the framework
        // recreates it.
        fun newInstance(keyword: String): SearchTopicFragment {
            val args = Bundle()
            args.putString("type", keyword)
            val fragment = SearchTopicFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
