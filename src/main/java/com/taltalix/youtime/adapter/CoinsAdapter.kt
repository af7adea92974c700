/*
 * Binds CoinsItemBean entries to item_my_gold rows, showing the title, time, coin count and a
 * thumbnail loaded with Glide. When the title ends with the item's to_nickname, that ending is
 * moved into a separate underlined view. Tapping that view opens UserInfoActivity for to_user_id.
 */
package com.taltalix.youtime.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.data.CoinsItemBean
import com.youtime.youtime.R

class CoinsAdapter(layoutResId: Int= R.layout.item_my_gold) : com.chad.library.adapter.base.BaseQuickAdapter<CoinsItemBean, com.chad.library.adapter.base.BaseViewHolder>(layoutResId) {

    init {
        // item clicks are ignored
        setOnItemClickListener { _, _, _ -> }
    }
    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: CoinsItemBean) {
        val ivAvatar=helper.getView(R.id.iv_avatar) as ImageView
        val tvTitle=helper.getView(R.id.tv_title) as TextView
        val tvTitleName=helper.getView(R.id.tv_title_nick_name) as TextView
        val tvTime=helper.getView(R.id.tv_time) as TextView
        val tvNum=helper.getView(R.id.tv_num) as TextView
        // Hidden by default and shown only when the title ends with the nickname, so a recycled row
        // never keeps an old nickname.
        tvTitleName.visibility=View.GONE
        tvTitle.text=item.title
        tvTime.text=item.to_time
        tvNum.text=item.coin.toString()
        tvTitleName.setOnClickListener {
            // The listener is set on every bind, even while the view stays hidden, so a recycled
            // row always opens the current item's user.
            UserInfoActivity.start(mContext, item.to_user_id)
        }
        if (true==item.title?.endsWith(item.to_nickname)){
            // Cuts the nickname off the end: the title "Gift to Ann" (11 characters) with nickname
            // "Ann" (3) keeps its first 8 characters, "Gift to ".
            var title=item.title?.substring(0,item.title!!.length-item.to_nickname.length)
            tvTitle.text=title
            tvTitleName.visibility=View.VISIBLE
            // Assigning flags replaces every other paint flag with the underline flag.
            tvTitleName.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvTitleName.text=item.to_nickname

        }
        val request = com.bumptech.glide.Glide.with(mContext)
                .asBitmap()
        request.load(item.thumbnail)
        request.placeholder(R.drawable.bg_item)
                .error(R.drawable.bg_item)
                .into(ivAvatar)

    }
}
