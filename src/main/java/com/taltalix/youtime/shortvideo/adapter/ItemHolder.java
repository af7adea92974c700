package com.taltalix.youtime.shortvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youtime.youtime.R;

/**
 * The holder of the create flow's list items (item_short_video): a picture and a line of text.
 */
class ItemHolder extends RecyclerView.ViewHolder {

    final ImageView image;
    final TextView text;

    ItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video, parent, false));
        image = itemView.findViewById(R.id.iv_item);
        text = itemView.findViewById(R.id.tv_item);
    }

    /** Shows name under the picture, or no line when name is null. */
    void setText(String name) {
        text.setText(name);
        text.setVisibility(name == null ? View.GONE : View.VISIBLE);
    }
}
