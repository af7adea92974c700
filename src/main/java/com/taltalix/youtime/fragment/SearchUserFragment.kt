/*
 * Shows user search results for the keyword in the arguments, as a one-column list fed by
 * RecommendAdapter, ten users per request. initView builds the RVDelegate around rvUser, puts it
 * in its loading state, asks for page 1 and then installs the scroll listener. Further pages load
 * when the last row comes into view, only after the first second since creation, while canLoadMore
 * is true and loading is false. The callbacks of loadUsers update page, loading and canLoadMore,
 * which the listener reads on every scroll.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentSearchUserBinding
import com.taltalix.youtime.data.FollowItemBean
import com.taltalix.youtime.message.RecommendAdapter
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.VideoListViewModel
import java.util.Date

class SearchUserFragment : BaseBindingFragment<FragmentSearchUserBinding>() {

    var delegate: RVDelegate<FollowItemBean>? = null
        private set

    private var page = 1

    /**
     * Set when a request starts and cleared in both callbacks; the scroll listener checks it so
     * only one request runs at a time.
     */
    private var loading = false

    private var keyword = ""

    private val viewModel: VideoListViewModel by activityViewModels()

    /**
     * Read by the scroll listener; the value is fixed when the fragment instance is constructed.
     */
    val startTime = Date().time



    /**
     * Becomes false after a short page. initView() makes it true again before loadUsers(true).
     */
    var canLoadMore = true
    private fun addScrollListener() {
        binding.rvUser.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Matches only when the last visible position is the final row: 20 rows and
                // position 19 gives 19 + 1 == 20.
                if (lastVisibleItem + 1 == binding.rvUser.adapter!!.itemCount) {

                    // no paging within the first second after the fragment was created
                    val endTime = Date().time
                    val mills = endTime - startTime
                    if (mills < 1000) {
                    } else {
                        if (canLoadMore && !loading) {
                            loadUsers(false)
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun loadUsers(reset: Boolean) {
        // Incremented before sending, so after page 4 a further call requests page 5; reset always
        // requests page 1.
        page = if (reset) 1 else page + 1
        loading = true
        // 10 is the page size asked for, and the success callback compares against the same 10.
        ApiClient.service.search_user(keyword, page, 10, "user").compose(RxTransformers.fragmentTransformer(this)).subscribe(
                {
                    loading = false
                    delegate?.loadData(it.items, reset)
                    // Fewer than 10 users ends paging: 3 users set canLoadMore to false. A last
                    // page of exactly 10 keeps it true until an extra request returns a short
                    // page.
                    if(it.items.size<10){
                        canLoadMore = false
                    }
                },
                {
                    loading = false
                    // Steps page back after a failed follow-up request, so a failed page 5 leaves
                    // page at 4 and the next scroll retries 5.
                    if (!reset) {
                        page--
                    }
                    delegate?.loadErr(reset)
                })

    }

    override fun initView() {
        arguments?.let {
            // keyword keeps "" when the argument is missing or null.
            if (it.containsKey("type")) {
                if (it.getString("type") != null) {
                    keyword = it.getString("type")!!
                }
            }
        }
        val adapter = RecommendAdapter()
        delegate = RVDelegate.Builder<FollowItemBean>()
                .setEmptyView(EmptyViewHelper.createEmptyView(requireContext(), EmptyViewHelper.NO_LIST_DATA))
                .setRecyclerView(binding.rvUser)
                .setLayoutManager(GridLayoutManager(requireContext(), 1))
                .setAdapter(adapter)
                .build()
        // Built delegate first, then loading state and the first request, since the callbacks use
        // delegate.
        delegate?.loading()
        canLoadMore = true
        loadUsers(true)
        addScrollListener()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchUserBinding = FragmentSearchUserBinding.inflate(inflater)

    companion object {

        // Stores keyword in the arguments Bundle, so it survives recreation by the framework.
        fun newInstance(keyword: String): SearchUserFragment {
            val args = Bundle()
            args.putString("type", keyword)
            val fragment = SearchUserFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
