package com.taltalix.youtime.shortvideo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of the create flow's items, each shown in an ItemHolder; a tapped item goes to click.
 */
abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemHolder> {

    final List<T> items;

    ItemAdapter(List<T> items) {
        this.items = items;
    }

    /** Shows item in holder. */
    abstract void bind(ItemHolder holder, T item);

    /** Hands a tapped item to the listener, when one is set. */
    abstract void click(T item, int position);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        T item = items.get(position);
        bind(holder, item);
        holder.itemView.setOnClickListener(v -> click(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
