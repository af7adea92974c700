/*
 * Supplies banner pages for the banner library: onCreateHolder builds a bare full-size ImageView
 * for each page, and onBindView loads each item's thumbnail into that view with Glide.
 */
package com.taltalix.youtime.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltalix.youtime.data.BannerItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youtime.youtime.R;

public class BannerImageAdapter extends BannerAdapter<BannerItem, BannerImageAdapter.ImageHolder> {
    public BannerImageAdapter() {
        // No initial item list is passed to the base class here.
        super(null);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerItem data, int position, int size) {
        // The Glide request is tied to the view, and the placeholder shows while the thumbnail
        // loads; asBitmap decodes the image as a still bitmap, so an animated source shows a
        // single frame.
        Glide.with(holder.imageView)
                .asBitmap()
                .load(data.getThumbnail())
                .placeholder(R.drawable.empty_no_content)
                .into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops the thumbnail's overflow instead of
        // letterboxing it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
