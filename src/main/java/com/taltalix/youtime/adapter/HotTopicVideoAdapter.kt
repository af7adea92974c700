/*
 * Renders one topic's videos as thumbnail tiles inside the strip that HotListAdapter builds. A
 * tile with a non-zero height loads its video thumbnail and hides the label. Any other tile shows
 * a fixed "more" background with a "MORE" label. The click decision is based on position, not on
 * the item: position 10 opens the whole topic in KeyWordActivity, and every other position opens
 * VideoActivity with the tapped video.
 */
package com.taltalix.youtime.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.KeyWordActivity
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.utils.NumUtil
import com.youtime.youtime.R

/**
 * The constructor values are not stored as properties. Only the click listener below captures
 * them, and type receives the topic title from HotListAdapter.
 */
class HotTopicVideoAdapter(
    context: Context,
    type: String,
    videos: Int,
    topicId: String
) : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_hot_tu) {

    init {
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val video = getItem(position)
                if (null != video) {
                    // the eleventh entry is the "more" placeholder that opens the whole topic
                    if (position == 10) {
                        val jisuan = NumUtil.jisuan(videos)
                        KeyWordActivity.launch(context,type,jisuan,topicId)
                    } else {
                        VideoActivity.start(mContext, video)
                    }
                }

            }
        })
    }

    override fun convert(helper: BaseViewHolder, info: VideoInfo) {
        val image = helper.getView(R.id.iv_hot) as ImageView
        val moreLabel = helper.getView(R.id.more) as TextView
        // A height of zero marks the placeholder tile, and real videos are expected to carry a
        // non-zero height.
        if (info.height != 0) {
            Glide.with(mContext)
                .asBitmap()
                .centerCrop()
                .load(info.thumbnail)
                .placeholder(R.drawable.bg_item)
                .error(R.drawable.bg_item)
                .into(image)
            // The label is hidden explicitly because a recycled holder may still show the "MORE"
            // label from an earlier bind.
            moreLabel.visibility = View.GONE
        } else {
            // The placeholder loads a local drawable instead of a URL.
            Glide.with(mContext)
                .asBitmap()
                .centerCrop()
                .load(R.drawable.bg_more)
                .placeholder(R.drawable.bg_item)
                .error(R.drawable.bg_item)
                .into(image)
            moreLabel.text = "MORE"
            moreLabel.visibility = View.VISIBLE
        }
    }

}
