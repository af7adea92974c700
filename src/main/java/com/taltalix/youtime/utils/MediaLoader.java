package com.taltalix.youtime.utils;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.d_2;

public class MediaLoader implements d_2 {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Forwards the result of e() to the String overload below.
        load(imageView, albumFile.e());
    }

    @Override
    public void load(ImageView imageView, String imagePath) {
        // Uses the view's own context, so callers pass no Context.
        b.t(imageView.getContext()).t(imagePath).t0(imageView);
    }
}
