/*
 * Adapter of gallery pictures: Glide loads each from its path, a selected one gets a mark as
 * caption, and taps go to an optional listener.
 */
package com.taltalix.youtime.shortvideo.adapter;

import com.bokecc.shortvideo.combineimages.model.SelectImageInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The gallery's pictures; a picked one is marked with a tick.
 */
public class ImageAdapter extends ItemAdapter<SelectImageInfo> {

    public interface ImageItemClickListener {
        void onItemClick(SelectImageInfo item, int position);
    }

    private ImageItemClickListener listener;

    public ImageAdapter(List<SelectImageInfo> images) {
        super(images);
    }

    public void setOnItemClickListener(ImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(ItemHolder holder, SelectImageInfo image) {
        Glide.with(holder.image).load(image.getPath()).into(holder.image);
        // An unselected picture gets an empty string rather than null, so its caption line stays
        // laid out instead of being hidden.
        holder.setText(image.isSelected() ? "\u2713" : "");
    }

    @Override
    void click(SelectImageInfo image, int position) {
        if (listener != null) {
            listener.onItemClick(image, position);
        }
    }
}
