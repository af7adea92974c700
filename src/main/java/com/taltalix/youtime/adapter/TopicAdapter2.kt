/*
 * Lists topic items by title and formatted video count. A tap opens KeyWordActivity with the
 * title, the same formatted count and the id, which are the same arguments HotListAdapter sends
 * from its row header.
 */
package com.taltalix.youtime.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.activity.KeyWordActivity
import com.taltalix.youtime.data.item
import com.taltalix.youtime.utils.NumUtil
import com.youtime.youtime.R

class TopicAdapter2 : BaseQuickAdapter<item, BaseViewHolder>(R.layout.item_topic) {
    init {
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val topic = getItem(position)
                // The null guard skips clicks on positions where getItem returns nothing.
                if (null != topic)
                    KeyWordActivity.launch(
                        mContext,
                        topic.title,
                        NumUtil.jisuan(topic.videos),
                        topic.id
                    )
            }
        })
    }


    override fun convert(helper: BaseViewHolder, item: item) {
        helper.setText(R.id.tv_nickname_item,item.title)
        // The count goes through NumUtil.jisuan before the " Videos" suffix is added, as in
        // HotListAdapter.
        helper.setText(R.id.tv_views,NumUtil.jisuan(item.videos)+" Videos")
    }
}
