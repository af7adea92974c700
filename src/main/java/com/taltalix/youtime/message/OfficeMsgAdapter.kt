package com.taltalix.youtime.message

import com.chad.library.adapter.base.BaseViewHolder
import com.youtime.youtime.R

/**
 * Official notice rows: as message rows, without a sender's avatar.
 */
class OfficeMsgAdapter : UserMsgAdapter() {

    override fun convert(helper: BaseViewHolder, item: UserMsgItemBean) {
        super.convert(helper, item)
        helper.setGone(R.id.iv_avatar, false)
    }
}
