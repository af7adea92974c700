/*
 * A generic RecyclerView adapter driven by data binding. For each item, the type resolver returns
 * a layout resource id that also serves as the view type; onCreateViewHolder inflates that layout,
 * and onBindViewHolder puts the item into the binding. setupRecyclerView wires a new adapter to a
 * vertical grid, and addItems appends data. An optional click listener is captured by each holder
 * when the holder is created.
 */
package com.taltalix.youtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class BindingRecyclerAdapter<T1> extends RecyclerView.Adapter<BindingRecyclerAdapter.BindingViewHolder> {


    /**
     * The value returned here is passed to DataBindingUtil.inflate as a layout id, so it must be a
     * layout that data binding generates a binding for.
     */
    public interface ItemTypeResolver<T> {
        int resolveType(T item, int itemPosition);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnBindListener {
        void onBind(ViewDataBinding itemBinding, int position);
    }


    private ItemTypeResolver typeResolver;

    private List<T1> items = new ArrayList();

    private OnItemClickListener itemClickListener;

    public BindingRecyclerAdapter(ItemTypeResolver typeResolver) {
        this.typeResolver = typeResolver;
    }

    /**
     * Builds the adapter and a vertical GridLayoutManager with spanCount columns. The cast on the
     * item animator assumes the view still has the default SimpleItemAnimator. Change animations
     * are turned off, so a changed item is redrawn without a cross-fade.
     */
    public static BindingRecyclerAdapter setupRecyclerView(Context ctx, RecyclerView recyclerView, ItemTypeResolver typeResolver, int spanCount) {
        BindingRecyclerAdapter adapter = new BindingRecyclerAdapter(typeResolver);
        LinearLayoutManager layoutManager = new GridLayoutManager(ctx, spanCount);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Fixed size tells the RecyclerView that its own size does not depend on the adapter
        // contents. Turning nested scrolling off keeps it from driving a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Appends to the current list, ignores null, and redraws every row through
     * notifyDataSetChanged.
     */
    public void addItems(List<T1> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The position is read back from the holder. The bind listener receives the binding before
        // the new item is set on it.
        int viewPosition = holder.getAdapterPosition();
        Object item = items.get(viewPosition);
        holder.binding.executePendingBindings();

        if (bindListener != null) {
            bindListener.onBind(holder.binding, viewPosition);
        }

        holder.bind(item, viewPosition);

    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Here viewType is the layout id that the resolver returned.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new BindingViewHolder(viewDataBinding, itemClickListener);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return typeResolver.resolveType(items.get(position), position);
    }

    /**
     * Each holder keeps the listener it was created with, so a listener set after holders exist
     * reaches only holders created later.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnBindListener bindListener;

    static class BindingViewHolder<T2> extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;
        private OnItemClickListener listener;
        private T2 item;

        public BindingViewHolder(ViewDataBinding itemView, OnItemClickListener itemClickListener) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.listener = itemClickListener;
        }

        public void bind(T2 item, int position) {
            this.item = item;
            // The item goes into the layout variable with id 1. If the layout has no such
            // variable, setVariable returns false and nothing is bound.
            binding.setVariable(1, item);
            if (listener != null) {
                // The click handler captures this item and position, and it is replaced on every
                // bind.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, item, position);
                    }
                });
            }
        }

    }


}
