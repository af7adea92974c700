/*
 * Shows topics as rows with a title and a video count. A tap opens KeyWordActivity with the tapped
 * topic's title, video count and topic id.
 */
package com.taltalix.youtime.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.KeyWordActivity
import com.taltalix.youtime.data.item1
import com.youtime.youtime.R

class TopicAdapter : BaseQuickAdapter<item1, BaseViewHolder>(R.layout.item_topic) {
    override fun convert(helper: BaseViewHolder?, item: item1?) {
        helper!!.setText(R.id.tv_nickname_item,item!!.title)
        // videos is joined to a literal suffix, so a value of "12" shows as "12 Videos".
        helper.setText(R.id.tv_views,item.videos+" Videos")
    }

    init {
        // getItem gives null for an out-of-range position, so such taps are ignored.
        setOnItemClickListener { adapter, view, position ->
            getItem(position)?.let {
                KeyWordActivity.launch(mContext, it.title, it.videos,it.topic_id)
            }
        }
    }
}
