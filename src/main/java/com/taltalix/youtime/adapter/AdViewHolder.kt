/*
 * Holds the views of one ad row in a RecyclerView. It looks up the image, title, body and action
 * button once, when the holder is created. It hands them out through getters, so binding code can
 * fill them without repeating the lookups.
 */
package com.taltalix.youtime.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youtime.youtime.R

class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var adImage: ImageView = itemView.findViewById(R.id.iv_ad)
    private var titleText: TextView =itemView.findViewById(R.id.tv_tit)
    private var bodyText: TextView=itemView.findViewById(R.id.tv_body_ad)
    private var actionButton: Button=itemView.findViewById(R.id.btn_ad)


    fun getActionButton(): Button {
        return actionButton
    }

    fun getAdImage(): ImageView {
        return adImage
    }

    fun getBodyText(): TextView {
        return bodyText
    }
    fun getTitleText(): TextView {
        return titleText
    }

}
