/*
 * Adapter of named effects that reports presses rather than clicks. A touch-down on an item calls
 * onPressStart, and the matching up or cancel calls onPressEnd, each with the item and its
 * position at that moment. The caller can therefore apply an effect only while the item is held.
 */
package com.taltalix.youtime.shortvideo.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.model.StickerItem;

import java.util.List;

/**
 * The special effects by name; an effect applies while its item is held down.
 */
public class EffectAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface EffectTouchListener {
        void onPressStart(StickerItem item, int index);

        void onPressEnd(StickerItem item, int index);
    }

    private final List<StickerItem> items;
    private EffectTouchListener listener;

    public EffectAdapter(List<StickerItem> items) {
        this.items = items;
    }

    public void setEffectTouchListener(EffectTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        StickerItem item = items.get(position);
        holder.setText(item.getName());
        holder.itemView.setOnTouchListener((view, event) -> {
            // The position is read at touch time, not captured at bind, so it follows later moves
            // of the item.
            int index = holder.getAdapterPosition();
            if (listener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onPressStart(item, index);
            } else if (listener != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                listener.onPressEnd(item, index);
            }
            // Consuming every event, the down included, is what makes Android keep delivering the
            // later up or cancel to this view.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
