/*
 * Lists search keywords. Tapping one posts a GetHistoryEvent carrying the keyword on the default
 * RxBus and then starts the search result screen for it. Only the final row shows the blank layout
 * below it.
 */
package com.taltalix.youtime.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltalix.youtime.activity.SearchResultActivity
import com.taltalix.youtime.event.GetHistoryEvent
import com.taltalix.youtime.utils.RxBus
import com.youtime.youtime.R

class KeywordAdapter(context: Context, val keywords: ArrayList<String>) :
    RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {

    val context: Context
    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.keywordText.text = keywords[position]
        // The listener captures position at bind time and reads keywords[position] only when
        // tapped. The event is posted before the activity is started.
        holder.keywordLayout.setOnClickListener {
            val event = GetHistoryEvent(keywords[position])
            RxBus.getDefault().postSticky(event)
            SearchResultActivity.start(context, keywords[position])
        }
        // Both branches are needed because holders are recycled. With 3 keywords only position 2
        // shows the blank layout, and a holder reused for position 0 must hide it again.
        if (position == keywords.size - 1) {
            holder.blankLayout.visibility = View.VISIBLE
        } else {
            holder.blankLayout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_keyword, parent, false)
        return KeywordViewHolder(view)
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    class KeywordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val keywordLayout: LinearLayout = itemView.findViewById(R.id.ll_kw)
        val keywordText: TextView = itemView.findViewById(R.id.tv_kw)
        val blankLayout: LinearLayout = itemView.findViewById(R.id.ll_kongbai)

    }

    init {
        this.context = context
    }
}
