package com.taltalix.youtime.shortvideo.adapter;

import com.bokecc.shortvideo.combineimages.model.SelectImageInfo;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * The picked pictures in their order; a tap takes one out, a drag moves it.
 */
public class SelectedImageAdapter extends ItemAdapter<SelectImageInfo> {

    public interface CancelSelectedListener {
        void onCancel(SelectImageInfo item, int position);
    }

    private CancelSelectedListener listener;

    public SelectedImageAdapter(List<SelectImageInfo> images) {
        super(images);
    }

    public void setOnCancelSelectedListener(CancelSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the picture at from to to, in the list and on screen. */
    public void moveItem(int from, int to) {
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    void bind(ItemHolder holder, SelectImageInfo image) {
        Glide.with(holder.image).load(image.getPath()).into(holder.image);
        holder.setText("\u2715");
    }

    @Override
    void click(SelectImageInfo image, int position) {
        if (listener != null) {
            listener.onCancel(image, position);
        }
    }
}
