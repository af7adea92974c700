/*
 * Adapter of the device's videos: Glide loads a frame from each path, the caption is the file
 * name, and taps go to an optional listener.
 */
package com.taltalix.youtime.shortvideo.adapter;

import com.bokecc.shortvideo.combineimages.model.SelectVideoInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The device's videos: a frame of each and its file name.
 */
public class VideoAdapter extends ItemAdapter<SelectVideoInfo> {

    public interface VideoItemClickListener {
        void onItemClick(SelectVideoInfo item, int position);
    }

    private VideoItemClickListener listener;

    public VideoAdapter(List<SelectVideoInfo> videos) {
        super(videos);
    }

    public void setOnItemClickListener(VideoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(ItemHolder holder, SelectVideoInfo video) {
        Glide.with(holder.image).load(video.getPath()).into(holder.image);
        // Keeps the text after the last '/': "/a/b/clip.mp4" gives "clip.mp4". A path without '/'
        // gives index -1 + 1 = 0, so the whole path is kept.
        holder.setText(video.getPath().substring(video.getPath().lastIndexOf('/') + 1));
    }

    @Override
    void click(SelectVideoInfo video, int position) {
        if (listener != null) {
            listener.onItemClick(video, position);
        }
    }
}
