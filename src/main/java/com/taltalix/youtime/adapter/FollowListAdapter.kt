/*
 * Shows a list of followed users, each with nickname, "ID：" plus uid, and an avatar loaded through
 * loadAvatar. Tapping a row or its following button opens UserInfoActivity for that user's uid.
 * When the adapter's type is "follow", the following button is hidden on every row.
 */
package com.taltalix.youtime.adapter

import android.view.View
import android.widget.Button
import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.data.FollowItemBean
import com.taltalix.youtime.utils.loadAvatar
import com.taltalix.youtime.viewmodel.CircleImageView
import com.youtime.youtime.R

class FollowListAdapter(layoutResId: Int, private val type: String) : com.chad.library.adapter.base.BaseQuickAdapter<FollowItemBean, com.chad.library.adapter.base.BaseViewHolder>(layoutResId) {

    init {
        // getItem returns null for an out-of-range position, and then the tap does nothing.
        setOnItemClickListener { adapter, view, position ->
            var item = getItem(position)
            if (item != null) {
                UserInfoActivity.start(mContext, item.uid)
            }
        }
    }

    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: FollowItemBean) {

        helper?.setText(R.id.tv_name, item?.nickname)
        helper?.setText(R.id.tv_id, "ID："+item?.uid)

        if (type == "follow") {

            // With this library's BaseViewHolder, setGone(id, false) hides the view and
            // setGone(id, true) shows it.
            helper?.setGone(R.id.btn_following, false)
        }

        var iv_userhead = helper?.getView(R.id.iv_avatar) as CircleImageView
        iv_userhead.loadAvatar(item?.avatar)

        (helper.getView(R.id.btn_following) as Button).setOnClickListener {

            UserInfoActivity.start(mContext, item?.uid)
        }

    }
}
