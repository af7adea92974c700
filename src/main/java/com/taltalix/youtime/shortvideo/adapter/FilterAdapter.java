package com.taltalix.youtime.shortvideo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.model.MusicItem;

import java.util.List;

/**
 * The filters: each with its icon (the selected one with its selected icon) and name.
 */
public class FilterAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface OnFilterClickListener {
        void onFilterClick(MusicItem filter, int position);
    }

    private final List<MusicItem> filters;
    private OnFilterClickListener listener;

    public FilterAdapter(List<MusicItem> filters) {
        this.filters = filters;
    }

    public void setOnItemClickListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MusicItem filter = filters.get(position);
        holder.image.setImageResource(filter.isSelected() ? filter.getSelectedIcon() : filter.getNormalIcon());
        holder.setText(filter.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFilterClick(filter, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
