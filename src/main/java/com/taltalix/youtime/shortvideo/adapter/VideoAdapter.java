package com.taltalix.youtime.shortvideo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.combineimages.model.SelectVideoInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The device's videos: a frame of each and its file name.
 */
public class VideoAdapter extends RecyclerView.Adapter<ItemHolder> {

    public interface VideoItemClickListener {
        void onItemClick(SelectVideoInfo item, int position);
    }

    private final List<SelectVideoInfo> videos;
    private VideoItemClickListener listener;

    public VideoAdapter(List<SelectVideoInfo> videos) {
        this.videos = videos;
    }

    public void setOnItemClickListener(VideoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SelectVideoInfo video = videos.get(position);
        Glide.with(holder.image).load(video.getPath()).into(holder.image);
        holder.setText(video.getPath().substring(video.getPath().lastIndexOf('/') + 1));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(video, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
