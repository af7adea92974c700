package com.taltalix.youtime.message

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.data.FollowItemBean
import com.taltalix.youtime.utils.loadAvatar
import com.taltalix.youtime.utils.toast
import com.youtime.youtime.R

/**
 * User rows (recommended or found): avatar, nickname and a button that follows or unfollows. A tap
 * on the row opens the user's profile.
 */
class RecommendAdapter : BaseQuickAdapter<FollowItemBean, BaseViewHolder>(R.layout.item_recommend) {

    init {
        setOnItemClickListener { _, _, position -> getItem(position)?.let { UserInfoActivity.start(mContext, it.uid) } }
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: FollowItemBean) {
        helper.setText(R.id.tv_name, item.nickname)
        helper.getView<ImageView>(R.id.iv_avatar).loadAvatar(item.avatar)
        val follow = helper.getView<TextView>(R.id.btn_follow)
        follow.text = if (item.isFollowed == 1) "Following" else "Follow"
        follow.setOnClickListener {
            ApiClient.service.subscribe(item.uid, if (item.isFollowed == 1) "un_follow" else "follow")
                .compose(RxTransformers.defaultTransformer())
                .subscribe({
                    item.isFollowed = 1 - item.isFollowed
                    notifyDataSetChanged()
                }, { mContext.toast(it.message) })
        }
    }
}
