/*
 * Shows each topic as a row with its title, its formatted video count and a horizontal strip of
 * its videos. On every bind it builds a new HotTopicVideoAdapter and RVDelegate on the row's
 * nested RecyclerView and loads the topic's item list into it, with an empty-list view as the
 * fallback. A ten-item list gets a shared blank VideoInfo appended as an eleventh entry, which
 * HotTopicVideoAdapter handles at position 10. Tapping the row header opens KeyWordActivity with
 * the topic's title, count and id.
 */
package com.taltalix.youtime.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltalix.youtime.activity.KeyWordActivity
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.data.topic
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.NumUtil
import com.taltalix.youtime.utils.RVDelegate
import com.youtime.youtime.R

class HotListAdapter(val context: Context, val array: ArrayList<topic>,
                     fragmentManager: FragmentManager) :RecyclerView.Adapter<HotListAdapter.HotListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotListViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.item_hotlist,parent,false)
        return HotListViewHolder(view)
    }

    override fun onBindViewHolder(holder: HotListViewHolder, position: Int) {
        // The header passes KeyWordActivity the same formatted count string that the row displays.
        holder.intentLayout.setOnClickListener {
            val topic = array[position].title
            val jisuan = NumUtil.jisuan(array[position].videos)
            val topicId = array[position].id
            KeyWordActivity.launch(context,topic,jisuan,topicId)
        }
        holder.nameView.text=array[position].title
        holder.viewsView.text=NumUtil.jisuan(array[position].videos)+" Videos"
        // The topic title, raw count and id go to the strip adapter so that its "more" tile can
        // open the same topic screen.
        val adapter = HotTopicVideoAdapter(context,array[position].title,array[position].videos,array[position].id)
        // The delegate is rebuilt on each bind, so a recycled row is rewired to the current
        // topic's adapter.
        val delegate = RVDelegate.Builder<VideoInfo>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_LIST_DATA))
            .setRecyclerView(holder.recyclerView)
            .setLayoutManager(LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false)
            )
            .setAdapter(adapter)
            .build()
        val items = array[position].items.items
        // a full row of ten gets an extra "more" entry
        if(items.size==10){
            // Ten videos become eleven entries, with the placeholder at index 10. Because this
            // mutates the topic's own list, a later rebind sees eleven entries and does not append
            // the placeholder a second time.
            items.add(emptyVideo)
        }
        // The safe call skips loading when build() returns null.
        delegate?.loadData(items, true)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    class HotListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val nameView:TextView=itemView.findViewById<TextView>(R.id.hot_name)
        val viewsView:TextView=itemView.findViewById<TextView>(R.id.hot_views)
        val recyclerView:RecyclerView=itemView.findViewById(R.id.rv_hot_list)
        val intentLayout=itemView.findViewById<LinearLayout>(R.id.ll_intent)
    }

    /**
     * This single instance is appended to every row that has exactly ten videos.
     */
    private val emptyVideo=VideoInfo(0, "", "", null, 0, 0, "", "", "")
}
