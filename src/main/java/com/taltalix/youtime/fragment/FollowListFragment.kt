/*
 * Shows a paged list of follow entries for the uid and type passed in as arguments. initView
 * builds an RVDelegate with an empty view, refresh layout and adapter. It wires pull-to-refresh to
 * loadFollowList(true) and load-more to loadFollowList(false), then starts the first load.
 * loadFollowList keeps currentPage in step with the requests, and the page-1 response is also
 * posted through RxBus.postSticky.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.youtime.youtime.R
import com.taltalix.youtime.adapter.FollowListAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FollowersBinding
import com.taltalix.youtime.data.FollowItemBean
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.utils.RxBus
import io.reactivex.functions.Consumer

class FollowListFragment : BaseBindingFragment<FollowersBinding>() {
    /**
     * Read lazily on first use; requireArguments throws IllegalStateException when the fragment
     * has no arguments, so create it through newInstance.
     */
    private val argType by lazy { requireArguments().getString("type") }
    private val argUid by lazy { requireArguments().getString("uid") }

    private lateinit var rvDelegate: RVDelegate<FollowItemBean>

    /**
     * 1-based index of the last requested page, shared by refresh and load-more.
     */
    private var currentPage = 1

    @SuppressLint("CheckResult")
    private fun loadFollowList(isRefresh: Boolean) {
        if (isRefresh) {
            currentPage = 1
        } else {
            // Incremented before the request: after page 2 has loaded, load-more asks for page 3.
            currentPage++
        }
        ApiClient.service.subscribeList(argUid, currentPage, argType).compose(RxTransformers.fragmentTransformer(this)).subscribe(Consumer {
            rvDelegate.loadData(it.items, isRefresh)
            // Compared against the field when the response arrives, so only a response while
            // currentPage is 1 is posted.
            if (currentPage == 1) {
                RxBus.getDefault().postSticky(it)
            }
        }, Consumer<Throwable> { e ->
            if (!isRefresh) {
                // Rolls back the increment so the next load-more asks for the same page again: a
                // failed page 3 leaves currentPage at 2.
                currentPage--
            }
            // FollowErrorIgnorer does nothing, so a failure shows no message.
            FollowErrorIgnorer.accept(e)
        })
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // With no "type" argument the adapter is null and no load-more listener is attached.
        val adapter = argType?.let { FollowListAdapter(R.layout.item_follow, it) }
        rvDelegate = RVDelegate.Builder<FollowItemBean>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_LIST_DATA))
            .setRecyclerView(binding.recyclerView)
            .setRefreshLayout(binding.refreshLayout)
            .setLayoutManager(LinearLayoutManager(requireActivity()))
            .setAdapter(adapter)
            .build()
        binding.refreshLayout.setOnRefreshListener {
            loadFollowList(true)
        }
        adapter?.setOnLoadMoreListener({
            loadFollowList(false)
        }, binding.recyclerView)

        // The first load runs as a refresh, so it requests page 1.
        loadFollowList(true)
    }

    override fun createBinding(inflater: LayoutInflater) = FollowersBinding.inflate(inflater)

    companion object {
        // Stores the arguments under the same keys that the lazy properties read.
        fun newInstance(type: String, uid: String): FollowListFragment {
            val args = Bundle().apply {
                putString("type", type)
                putString("uid", uid)
            }
            return FollowListFragment().apply {
                arguments = args
            }
        }
    }
}
