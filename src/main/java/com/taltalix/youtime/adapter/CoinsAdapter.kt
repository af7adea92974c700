package com.taltalix.youtime.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.data.CoinsItemBean
import com.youtime.youtime.R

class CoinsAdapter(layoutResId: Int= R.layout.item_my_gold) : com.chad.library.a.a.a_2<CoinsItemBean, com.chad.library.a.a.b>(layoutResId) {

    init {
        // item clicks are ignored
        setOnItemClickListener { _, _, _ -> }
    }
    override fun m(helper: com.chad.library.a.a.b, item: CoinsItemBean) {
        val ivAvatar=helper.a(R.id.iv_avatar) as ImageView
        val tvTitle=helper.a(R.id.tv_title) as TextView
        val tvTitleName=helper.a(R.id.tv_title_nick_name) as TextView
        val tvTime=helper.a(R.id.tv_time) as TextView
        val tvNum=helper.a(R.id.tv_num) as TextView
        // Hidden by default and shown only when the title holds the nickname, so a recycled row
        // never keeps an old nickname.
        tvTitleName.visibility=View.GONE
        tvTitle.text=item.title
        tvTime.text=item.to_time
        // Converted to String because setText(Int) would treat the number as a resource id.
        tvNum.text=item.coin.toString()
        // Tapping the nickname opens that user's profile.
        tvTitleName.setOnClickListener {
            UserInfoActivity.start(v, item.to_user_id)
        }
        if (true==item.title?.contains(item.to_nickname)){
            // The nickname's length is cut from the end, e.g. "Gift to Ann" (11) minus "Ann" (3)
            // leaves "Gift to " (8).
            var title=item.title?.substring(0,item.title!!.length-item.to_nickname.length)
            tvTitle.text=title
            tvTitleName.visibility=View.VISIBLE
            tvTitleName.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvTitleName.text=item.to_nickname

        }
        val url = item.thumbnail
        val glideUrl = url
        val request = com.bumptech.glide.b.t(v)
                .f()
        request.z0(glideUrl)
        request.T(R.drawable.bg_item)
                .j(R.drawable.bg_item)
                .t0(ivAvatar)

    }
}
