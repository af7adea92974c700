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
 * Follow-feed card with cover, author avatar, view count and coin tip.
 */
class FollowVideoAdapter : com.chad.library.a.a.a_2<VideoInfo, com.chad.library.a.a.b>(R.layout.item_fllow) {

    init {
        setOnItemClickListener { adapter, view, position ->
            var item = x(position)
        }
    }

    override fun m(helper: com.chad.library.a.a.b, item: VideoInfo) {

        helper?.let {
            val cl_item = helper.a(R.id.cl_item) as ConstraintLayout
            // Rows without a video_id stay in the list but take no space.
            if (TextUtils.isEmpty(item.video_id)) {
                cl_item.visibility = View.GONE
            } else {
                cl_item.visibility = View.VISIBLE
            }

            val iv_tu = helper.a(R.id.iv_tu) as ImageView
            val iv_avatar_fllow = helper.a(R.id.iv_avatar_fllow) as ImageView
            //判断是否需要金币才能观看
            if (item?.paid == 0) {
                val requestBuilder = com.bumptech.glide.b.t(v).f()
                requestBuilder.z0(item.thumbnail)
                requestBuilder
                    .T(R.drawable.bg_item).j(R.drawable.bg_item)
                    .t0(iv_tu)
            }
            else {

                com.bumptech.glide.b.t(MyApplication.Companion.appContext).t(item.thumbnail).T(R.drawable.bg_item)
                    .j(R.drawable.bg_item)
                    .a(
                        com.bumptech.glide.request.g_2.i0(
                            BlurTransformation(14, 1)
                        )
                    )
                    .t0(iv_tu)
            }
            val avatarRequest = com.bumptech.glide.b.t(v).f()
            // item.author must be non-null, or this throws.
            avatarRequest.z0(item.author!!.avatar)
            avatarRequest.t0(iv_avatar_fllow)

            //判断是否需要金币才能观看
            if (item?.paid != 0) {
                helper.f(R.id.tv_need_coin_tips,true)
                helper.e(R.id.tv_need_coin_tips, "Need ${item.paid} coins to watch")
            }else{
                helper.f(R.id.tv_need_coin_tips,false)
            }
            helper.e(R.id.tv_num_fllow, item.views)
            helper.f(R.id.tv_need_coin_tips,false)
        }

    }

}
