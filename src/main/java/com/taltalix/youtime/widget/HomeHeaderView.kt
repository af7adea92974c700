/*
 * Builds the home header: an image banner carousel above a horizontal row of videos, both inflated
 * from one layout. The video row goes through an RVDelegate that shows a no-data empty view when
 * it has no items. The banner uses a BannerImageAdapter with a circle indicator. Callers fill the
 * header after construction with setBannerData and setData.
 */
package com.taltalix.youtime.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalix.youtime.adapter.BannerImageAdapter
import com.taltalix.youtime.adapter.VideoAdapter
import com.taltalix.youtime.binding.BannerBinding
import com.taltalix.youtime.data.BannerItem
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.youth.banner.indicator.CircleIndicator
import com.youtime.youtime.R

class HomeHeaderView(context: Context) : LinearLayout(context) {
    private val binding: BannerBinding
    private val videoDelegate: RVDelegate<VideoInfo>
    private val bannerAdapter: BannerImageAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_header, this)
        binding = BannerBinding.bind(this)
        val adapter = VideoAdapter(R.layout.item_header_video)
        videoDelegate = RVDelegate.Builder<VideoInfo>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            .setAdapter(adapter)
            .build()
        bannerAdapter = BannerImageAdapter()
        // The adapter is attached only once, here, and setBannerData later replaces just its data
        // list.
        binding.banner.setAdapter(bannerAdapter).setIndicator(CircleIndicator(context))
    }

    fun setBannerData(list: List<BannerItem>) {
        bannerAdapter.setDatas(list)
        bannerAdapter.notifyDataSetChanged()
        // start is called after every data change, so the carousel runs again whenever new banners
        // arrive.
        binding.banner.start()
    }

    fun setData(list: List<VideoInfo>) {
        videoDelegate.setNewData(list)
    }
}
