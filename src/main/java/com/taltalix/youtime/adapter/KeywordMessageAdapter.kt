/*
 * Lists keywords the same way KeywordAdapter does, but a tap hands the keyword to the video
 * posting screen instead of opening a search. The tap sends a Message with what = 1 and the
 * keyword as obj to the static handler on VideoPostActivity. Only the final row shows the blank
 * layout.
 */
package com.taltalix.youtime.adapter

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltalix.youtime.record.VideoPostActivity
import com.youtime.youtime.R

class KeywordMessageAdapter(context: Context, val keywords: ArrayList<String>) :
    RecyclerView.Adapter<KeywordMessageAdapter.KeywordMessageViewHolder>() {

    private val context: Context
    override fun onBindViewHolder(holder: KeywordMessageViewHolder, position: Int) {
        holder.keywordText.text = keywords[position]
        holder.keywordLayout.setOnClickListener {
            // Each tap builds a new Message, because a Message already sent to a handler must not
            // be sent again while it is queued.
            val message = Message()
            message.what = 1
            message.obj = keywords[position]
            VideoPostActivity.messageHandler.sendMessage(message)
        }
        // Set in both branches so that a recycled holder does not keep a blank layout left visible
        // from an earlier last row.
        if (position == keywords.size - 1) {
            holder.blankLayout.visibility = View.VISIBLE
        } else {
            holder.blankLayout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordMessageViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_keyword, parent, false)
        return KeywordMessageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    class KeywordMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val keywordLayout: LinearLayout = itemView.findViewById(R.id.ll_kw)
        val keywordText: TextView = itemView.findViewById(R.id.tv_kw)
        val blankLayout: LinearLayout = itemView.findViewById(R.id.ll_kongbai)

    }

    init {
        this.context = context
    }
}
