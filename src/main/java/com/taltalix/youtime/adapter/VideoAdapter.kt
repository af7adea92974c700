/*
 * Renders video cards whose covers are half the screen width, with a height that keeps the video's
 * own aspect ratio. Each card loads the thumbnail into the cover and the author's avatar as a
 * circle, and a tap opens VideoActivity.
 */
package com.taltalix.youtime.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.utils.DisplayUtils
import com.youtime.youtime.R

/**
 * The item layout defaults to item_video, but callers can pass another layout as long as it has
 * iv_cover and iv_avatar inside a ConstraintLayout.
 */
class VideoAdapter(@LayoutRes layoutId: Int = R.layout.item_video) :
    BaseQuickAdapter<VideoInfo, BaseViewHolder>(layoutId) {

    init {
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val video = getItem(position)
                if (null != video)
                    VideoActivity.start(mContext, video)
            }
        })
    }

    override fun convert(helper: BaseViewHolder, item: VideoInfo) {
        val ivCover = helper.getView(R.id.iv_cover) as ImageView
        val ivAvatar = helper.getView(R.id.iv_avatar) as ImageView

        val layoutParams = ivCover.layoutParams as ConstraintLayout.LayoutParams
        // half the screen width minus the gap between the two columns
        val width =
            (DisplayUtils.width - DisplayUtils.dp2px(4f)) / 2f
        layoutParams.width = width.toInt()
        // This requires a non-null height and a non-zero width. For example, on a 1080 px screen
        // where dp2px(4f) gives 12, the width is 534, and a 720×1280 video gets 1280 / 720 × 534 ≈
        // 949 px.
        layoutParams.height = ((item.height!!.toFloat() / item.width) * width).toInt()
        // Assigning the params back makes the view apply the new size.
        ivCover.layoutParams = layoutParams


        Glide.with(mContext)
            .asBitmap()
            .load(item.thumbnail)
            .placeholder(R.drawable.bg_item)
            .error(R.drawable.bg_item)
            .into(ivCover)

        // The author may be null, and then a null model goes to Glide.
        Glide.with(mContext)
            .load(item.author?.avatar)
            .placeholder(R.drawable.new_default_avatar_1)
            .circleCrop()
            .into(ivAvatar)

    }
}
