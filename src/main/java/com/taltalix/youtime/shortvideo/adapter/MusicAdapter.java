/*
 * Text-only adapter of music tracks: the picture is hidden and the name shown, in bold when the
 * item's selected flag is set. Taps go to an optional listener.
 */
package com.taltalix.youtime.shortvideo.adapter;

import android.graphics.Typeface;
import android.view.View;

import com.taltalix.youtime.shortvideo.model.MusicItem2;

import java.util.List;

/**
 * The music tracks by name; the selected one in bold.
 */
public class MusicAdapter extends ItemAdapter<MusicItem2> {

    public interface MusicItemClickListener {
        void onItemClick(MusicItem2 item, int position);
    }

    private MusicItemClickListener listener;

    public MusicAdapter(List<MusicItem2> items) {
        super(items);
    }

    public void setOnItemClickListener(MusicItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(ItemHolder holder, MusicItem2 item) {
        // Hidden on each bind, since every holder inflates the shared layout with a picture.
        holder.image.setVisibility(View.GONE);
        holder.setText(item.getName());
        // Both weights are set on every bind because holders are recycled; otherwise a reused
        // holder could stay bold.
        holder.text.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    void click(MusicItem2 item, int position) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
