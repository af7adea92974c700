/*
 * Shows a paged list from officialNotice, which takes only the page number, with pull-to-refresh
 * and load-more on an OfficeMsgAdapter. init assembles the RVDelegate, sends both the refresh
 * gesture and the adapter's load-more callback to refreshData, and then asks for page one.
 * refreshData sets the page before each request, 1 on refresh or one higher on load-more, and
 * reports success or failure to rvDelegate with the same isRefresh flag.
 */
package com.taltalix.youtime.message

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.OfficeMsgBinding
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate

class OfficeMsgActivity : BaseActivity<OfficeMsgBinding>() {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, OfficeMsgActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page most recently requested; refreshData is its only writer.
     */
    private var page = 1
    private lateinit var rvDelegate: RVDelegate<UserMsgItemBean>

    override fun createBinding(inflater: LayoutInflater): OfficeMsgBinding {
        // Store the binding first so binding returns the one just inflated.
        binding = OfficeMsgBinding.inflate(inflater)
        return binding
    }

    @SuppressLint("CheckResult")
    override fun init() {
        val adapter = OfficeMsgAdapter()
        rvDelegate = RVDelegate.Builder<UserMsgItemBean>()
            .setEmptyView(EmptyViewHelper.createEmptyView(this, EmptyViewHelper.NO_LIST_DATA))
            .setRecyclerView(binding.recyclerView)
            .setRefreshLayout(binding.refreshLayout)
            .setLayoutManager(LinearLayoutManager(this))
            .setAdapter(adapter)
            .build()

        binding.refreshLayout.setOnRefreshListener {
            refreshData(true)
        }
        adapter.setOnLoadMoreListener({
            refreshData(false)
        }, binding.recyclerView)

        // Runs only after rvDelegate is built, since the callbacks in refreshData use it.
        refreshData(true)
        rvDelegate.loading()

        binding.back.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun refreshData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            // Example: with page at 2, load-more asks for page 3; if that request fails, the error
            // branch puts page back to 2.
            page++
        }
        ApiClient.service.officialNotice(page)
            .compose(RxTransformers.activityTransformer(this@OfficeMsgActivity))
            .subscribe({
                rvDelegate.loadData(it.items, isRefresh)
            }, {
                // A failed load-more asks for the same page again next time.
                if (!isRefresh) page--
                rvDelegate.loadErr(isRefresh)
            })
    }
}
