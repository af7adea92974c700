package com.taltalix.youtime.shortvideo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.model.ValueHolder;

import java.util.List;

/**
 * Pictures to choose from (bubbles, stickers): each holder's value is a drawable id.
 */
public class BubbleAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface BubbleItemClickListener {
        void onItemClick(ValueHolder item, int position);
    }

    private final List<ValueHolder> items;
    private BubbleItemClickListener listener;

    public BubbleAdapter(List<ValueHolder> items) {
        this.items = items;
    }

    public void setOnItemClickListener(BubbleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ValueHolder item = items.get(position);
        holder.image.setImageResource(item.getValue());
        holder.setText(null);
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
