package com.taltalix.youtime.shortvideo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.combineimages.model.SelectImageInfo;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * The picked pictures in their order; a tap takes one out, a drag moves it.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface CancelSelectedListener {
        void onCancel(SelectImageInfo item, int position);
    }

    private final List<SelectImageInfo> images;
    private CancelSelectedListener listener;

    public SelectedImageAdapter(List<SelectImageInfo> images) {
        this.images = images;
    }

    public void setOnCancelSelectedListener(CancelSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the picture at from to to, in the list and on screen. */
    public void moveItem(int from, int to) {
        Collections.swap(images, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SelectImageInfo image = images.get(position);
        Glide.with(holder.image).load(image.getPath()).into(holder.image);
        holder.setText("\u2715");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(image, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
