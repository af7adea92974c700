/*
 * Adapter of pictures: each ValueHolder's value is shown as a drawable resource with no caption,
 * and taps reach an optional listener through ItemAdapter's click hook.
 */
package com.taltalix.youtime.shortvideo.adapter;

import com.taltalix.youtime.shortvideo.model.ValueHolder;

import java.util.List;

/**
 * Pictures to choose from (bubbles, stickers): each holder's value is a drawable id.
 */
public class BubbleAdapter extends ItemAdapter<ValueHolder> {

    public interface BubbleItemClickListener {
        void onItemClick(ValueHolder item, int position);
    }

    private BubbleItemClickListener listener;

    public BubbleAdapter(List<ValueHolder> items) {
        super(items);
    }

    public void setOnItemClickListener(BubbleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(ItemHolder holder, ValueHolder item) {
        holder.image.setImageResource(item.getValue());
        // Null hides the caption line, as ItemHolder.setText sets it GONE.
        holder.setText(null);
    }

    @Override
    void click(ValueHolder item, int position) {
        // Without a listener, taps are dropped.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
