/*
 * Adapter over a list of frame bitmaps, each shown in a square ImageView whose side equals the
 * RecyclerView's measured height, centre-cropped.
 */
package com.taltalix.youtime.shortvideo.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A strip of a video's frames, each a square as high as the strip.
 */
public class EffectPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Bitmap> frames;

    public EffectPreviewAdapter(List<Bitmap> frames) {
        this.frames = frames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // The strip's measured height at creation is used as both sides, so each frame is a square
        // as tall as the strip.
        int size = parent.getMeasuredHeight();
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // CENTER_CROP fills the square and trims whichever sides of the frame overflow.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}
