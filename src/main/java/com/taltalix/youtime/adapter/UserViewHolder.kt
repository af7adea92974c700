/*
 * Holds the views of a user profile row, looked up once by id when the holder is created. Binding
 * code can then reach the nickname, avatar, counters, id text, follow controls and labels
 * directly.
 */
package com.taltalix.youtime.adapter

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltalix.youtime.viewmodel.CircleImageView
import com.youtime.youtime.R

class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * findViewById results go into non-null properties, so every id here must exist in the
     * inflated layout or the constructor throws.
     */
    val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
    val avatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
    private var moreText: TextView = itemView.findViewById(R.id.tv_more)
    val info: TextView = itemView.findViewById(R.id.tv_info)
    val following: TextView = itemView.findViewById(R.id.tv_following)
    val followers: TextView = itemView.findViewById(R.id.tv_followers)
    val userId: TextView = itemView.findViewById(R.id.tv_id)
    val followButton: Button = itemView.findViewById(R.id.btn_follow)
    val followingButton: Button = itemView.findViewById(R.id.btn_following)
    val ytbIcon: ImageView = itemView.findViewById(R.id.iv_ytb)
    val sxLayout: FrameLayout = itemView.findViewById(R.id.ll_sx)
    val followAction: Button = itemView.findViewById(R.id.follow)
    val followingAction: Button = itemView.findViewById(R.id.following)
    val adLabel : TextView = itemView.findViewById(R.id.ad_sx)
    val followLayout : FrameLayout = itemView.findViewById(R.id.ll_foll)

}
