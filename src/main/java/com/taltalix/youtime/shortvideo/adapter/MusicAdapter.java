package com.taltalix.youtime.shortvideo.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.model.MusicItem2;

import java.util.List;

/**
 * The music tracks by name; the selected one in bold.
 */
public class MusicAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface MusicItemClickListener {
        void onItemClick(MusicItem2 item, int position);
    }

    private final List<MusicItem2> items;
    private MusicItemClickListener listener;

    public MusicAdapter(List<MusicItem2> items) {
        this.items = items;
    }

    public void setOnItemClickListener(MusicItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MusicItem2 item = items.get(position);
        holder.image.setVisibility(View.GONE);
        holder.setText(item.getName());
        holder.text.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
