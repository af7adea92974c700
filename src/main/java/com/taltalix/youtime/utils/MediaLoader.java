/*
 * Plugs Glide into the Album library's AlbumLoader interface. Both overloads end in one Glide
 * request that uses the image view's own context and loads straight into that view.
 */
package com.taltalix.youtime.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Forwards the result of getPath() to the String overload below.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
