package com.taltalix.youtime.message

import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.utils.load
import com.taltalix.youtime.utils.loadAvatar
import com.youtime.youtime.R

/**
 * Message rows: who (avatar), what (title), when, and the video's thumbnail. A tap opens the video,
 * or the user's profile when the message has no video.
 */
open class UserMsgAdapter : BaseQuickAdapter<UserMsgItemBean, BaseViewHolder>(R.layout.item_user_msg) {

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position) ?: return@setOnItemClickListener
            if (item.item_id.isNotEmpty()) {
                mContext.startActivity(Intent(mContext, VideoActivity::class.java).putExtra("videoId", item.item_id))
            } else if (item.target_uid.isNotEmpty()) {
                UserInfoActivity.start(mContext, item.target_uid)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: UserMsgItemBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, item.publish_time)
        helper.getView<ImageView>(R.id.iv_avatar).loadAvatar(item.target_avatar)
        helper.setGone(R.id.iv_thumb, item.thumbnail.isNotEmpty())
        helper.getView<ImageView>(R.id.iv_thumb).load(item.thumbnail)
    }
}
