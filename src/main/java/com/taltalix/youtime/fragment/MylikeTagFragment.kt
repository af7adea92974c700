/*
 * Shows the signed-in user's liked topics in a single-column list. initView builds an RVDelegate
 * with a TopicAdapter and an empty view and then requests the tags, and onResume repeats that
 * request. Each request loads the whole list in one call, with no paging. Both results and errors
 * are logged before going to the delegate.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.taltalix.youtime.adapter.TopicAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentMyliketagBinding
import com.taltalix.youtime.data.item1
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.VideoListViewModel
import java.util.Date

/**
 * 用户喜欢
 */

class MylikeTagFragment : BaseBindingFragment<FragmentMyliketagBinding>() {

    /**
     * Set in initView; fetch results reach it only after that.
     */
    var delegate: RVDelegate<item1>? = null
    private val viewModel: VideoListViewModel by activityViewModels()
    var createTime = Date().time
    @SuppressLint("CheckResult")
    private fun fetchLikeTags(refresh: Boolean) {

        // The request takes no page, so refresh only tells the delegate how to treat the result.
        ApiClient.service.get_like_tag(AppUtils.getUid()).compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                Log.e("zzz",""+it)
                delegate?.loadData(it, refresh)
            }) {
                Log.e("zzz",""+it.message)
                delegate?.loadErr(refresh)
            }

    }


    override fun initView() {
        val tadapter = TopicAdapter()
        // No refresh layout is set, so this list has no pull-to-refresh; a span count of 1 lays
        // items out as one column.
        delegate = RVDelegate.Builder<item1>().setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_LIST_DATA))
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(GridLayoutManager(requireContext(), 1)).setAdapter(tadapter).build()

        delegate?.loading()
        fetchLikeTags(true)


    }

    /**
     * Shows loading and reloads the full list each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        delegate?.loading()
        fetchLikeTags(true)
    }
    override fun createBinding(inflater: LayoutInflater): FragmentMyliketagBinding {
        return FragmentMyliketagBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
