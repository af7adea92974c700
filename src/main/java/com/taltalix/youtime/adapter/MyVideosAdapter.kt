/*
 * Shows YouTube Data API search results as cover images, and a tap passes the result's video id to
 * ceshiActivity. On each bind the view-count and reject rows are hidden and the cover is loaded
 * from the standard thumbnail, falling back to the high one.
 */
package com.taltalix.youtime.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.ceshiActivity
import com.youtime.youtime.R

class MyVideosAdapter : BaseQuickAdapter<com.google.api.services.youtube.model.SearchResult, BaseViewHolder>(R.layout.item_me_video) {

    init {
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val video = getItem(position)
                // The null check covers positions that getItem cannot resolve.
                if (null != video) {
                    ceshiActivity.start(mContext, video.id.videoId)
                }
            }
        })
    }

    override fun convert(helper: BaseViewHolder, item: com.google.api.services.youtube.model.SearchResult) {
        val ivCover = helper.getView(R.id.iv_cover) as ImageView
        val playViews=helper.getView(R.id.ll_views_count)as LinearLayout
        val rellected=helper.getView(R.id.ll_reject)as LinearLayout
        // Both rows are hidden on every bind, so the layout's counters never show for search
        // results.
        playViews.visibility= View.GONE
        rellected.visibility= View.GONE

        // Logs the default thumbnail although the standard one is loaded below (search results carry
        // none; then the high one).
        Log.e("zzz", "url:" + item.snippet.thumbnails.default.url)




        // When standard is null, the elvis operator picks the high thumbnail's URL.
        Glide.with(mContext)
            .asBitmap()
            .load((item.snippet.thumbnails.standard ?: item.snippet.thumbnails.high).url)
            .placeholder(R.drawable.bg_item)
            .error(R.drawable.bg_item)
            .into(ivCover)
    }
}
