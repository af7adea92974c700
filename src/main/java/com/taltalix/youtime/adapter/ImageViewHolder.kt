/*
 * Holds one row's ImageView, found once by id when the holder is created.
 */
package com.taltalix.youtime.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youtime.youtime.R

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.tu_tu)
}
