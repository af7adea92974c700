/*
 * Lays out past search strings as fixed-width cells, and tapping a cell's text runs that search
 * again through SearchResultActivity.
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
import com.youtime.youtime.R

class SearchHistoryAdapter(val context: Context,val searchList:ArrayList<String>):RecyclerView.Adapter<SearchHistoryAdapter.SearchViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.item_historysearch,parent,false)
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val width=context.resources.displayMetrics.widthPixels
        // The cell width comes from the screen width. For example, a 1080 px screen gives (1080 −
        // 60) / 3 = 340 px per cell.
        holder.layout.layoutParams.width=(width-60)/3
        // The 60 px right padding sits inside the 340 px cell and acts as the gap to the next one.
        holder.layout.setPadding(0,0,60,0)
        holder.textView.text=searchList[position]
        // Only the text is clickable, not the padded area around it.
        holder.textView.setOnClickListener {
            SearchResultActivity.start(context,searchList[position])
        }
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    class SearchViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val textView=itemView.findViewById<TextView>(R.id.tv_search)
        val layout=itemView.findViewById<LinearLayout>(R.id.ll_tv)
    }
}
