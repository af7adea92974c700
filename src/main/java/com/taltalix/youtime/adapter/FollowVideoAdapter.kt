/*
 * Shows a grid of videos from followed authors, each with a cover, the author's avatar, a view
 * count and a coin tip. Rows whose video_id is empty stay in the list but collapse with GONE. A
 * free video (paid == 0) shows its thumbnail as is. A paid video shows a blurred thumbnail and the
 * text "Need N coins to watch".
 */
package com.taltalix.youtime.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.widget.BlurTransformation
import com.youtime.youtime.R

/**
 * The item click listener only looks up the item, so tapping a row starts no action here.
 */
class FollowVideoAdapter : com.chad.library.adapter.base.BaseQuickAdapter<VideoInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_fllow) {

    init {
        setOnItemClickListener { adapter, view, position ->
            var item = getItem(position)
        }
    }

    /**
     * Every branch sets both states of the row, the cover and the tip. A view holder reused from
     * another item therefore keeps nothing from its previous binding.
     */
    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: VideoInfo) {

        helper?.let {
            val cl_item = helper.getView(R.id.cl_item) as ConstraintLayout
            // An empty or null video_id hides the whole row but still takes a position in the
            // adapter.
            if (TextUtils.isEmpty(item.video_id)) {
                cl_item.visibility = View.GONE
            } else {
                cl_item.visibility = View.VISIBLE
            }

            val iv_tu = helper.getView(R.id.iv_tu) as ImageView
            val iv_avatar_fllow = helper.getView(R.id.iv_avatar_fllow) as ImageView
            //判断是否需要金币才能观看
            if (item?.paid == 0) {
                // This branch is for free videos. The bg_item drawable shows while loading and on
                // failure.
                val requestBuilder = com.bumptech.glide.Glide.with(mContext).asBitmap()
                requestBuilder.load(item.thumbnail)
                requestBuilder
                    .placeholder(R.drawable.bg_item).error(R.drawable.bg_item)
                    .into(iv_tu)
            }
            else {

                // Any paid value other than 0 takes this branch, and the request is bound to the
                // application context, not to mContext.
                com.bumptech.glide.Glide.with(MyApplication.appContext).load(item.thumbnail).placeholder(R.drawable.bg_item)
                    .error(R.drawable.bg_item)
                    .apply(
                        com.bumptech.glide.request.RequestOptions.bitmapTransform(
                            BlurTransformation(14, 1)
                        )
                    )
                    .into(iv_tu)
            }
            val avatarRequest = com.bumptech.glide.Glide.with(mContext).asBitmap()
            // The author must be non-null, or the !! throws while binding.
            avatarRequest.load(item.author!!.avatar)
            avatarRequest.into(iv_avatar_fllow)

            //判断是否需要金币才能观看
            if (item?.paid != 0) {
                // Paid items show the tip. For example, paid = 5 gives "Need 5 coins to watch".
                helper.setGone(R.id.tv_need_coin_tips,true)
                helper.setText(R.id.tv_need_coin_tips, "Need ${item.paid} coins to watch")
            }else{
                helper.setGone(R.id.tv_need_coin_tips,false)
            }
            helper.setText(R.id.tv_num_fllow, item.views)
        }

    }

}
