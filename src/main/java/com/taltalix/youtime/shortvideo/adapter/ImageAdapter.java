package com.taltalix.youtime.shortvideo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.combineimages.model.SelectImageInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The gallery's pictures; a picked one is marked with a tick.
 */
public class ImageAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface ImageItemClickListener {
        void onItemClick(SelectImageInfo item, int position);
    }

    private final List<SelectImageInfo> images;
    private ImageItemClickListener listener;

    public ImageAdapter(List<SelectImageInfo> images) {
        this.images = images;
    }

    public void setOnItemClickListener(ImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SelectImageInfo image = images.get(position);
        Glide.with(holder.image).load(image.getPath()).into(holder.image);
        holder.setText(image.isSelected() ? "\u2713" : "");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(image, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
