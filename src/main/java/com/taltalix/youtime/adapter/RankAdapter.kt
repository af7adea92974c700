/*
 * Binds ranking rows through BaseQuickAdapter, using the item_ranking_list layout by default. Each
 * RankItemBean fills the rank, coin count, nickname and avatar of its row. Item taps go to a
 * listener that does nothing.
 */
package com.taltalix.youtime.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.data.RankItemBean
import com.taltalix.youtime.utils.loadAvatar
import com.taltalix.youtime.viewmodel.RoundImageView
import com.youtime.youtime.R

class RankAdapter(layoutResId: Int= R.layout.item_ranking_list) :
    BaseQuickAdapter<RankItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: RankItemBean) {
        var img=helper.getView<RoundImageView>(R.id.iv_avatar)
        var tv_coin_num=helper.getView<TextView>(R.id.tv_coin_num)
        var tv_title_nick_name=helper.getView<TextView>(R.id.tv_title_nick_name)
        var tv_num=helper.getView<TextView>(R.id.tv_num)
        // rank is turned into text with toString, while coin and nickname are assigned as they
        // are.
        tv_num.text=item.rank.toString()
        tv_coin_num.text=item.coin
        tv_title_nick_name.text=item.nickname
        img.loadAvatar(item.avatar)
    }

    /**
     * One stateless object is enough for this listener, since it ignores every argument.
     */
    private object NoOpItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }
    }

    init {
        setOnItemClickListener(NoOpItemClickListener)
    }
}
