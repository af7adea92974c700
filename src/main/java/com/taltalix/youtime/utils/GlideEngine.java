package com.taltalix.youtime.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.l.g.c;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Single shared image loader; the constructor is private, so getInstance is the only way to obtain
 * one.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {

    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                // Checked again under the lock so that threads passing the first check together
                // still create only one instance.
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        e_2<Drawable> listener = b.t(context).q(uri);
        listener.D0(com.bumptech.glide.load.l.e.c.h());
        listener.t0(imageView);
    }


    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        e_2<c> listener = b.t(context).l();
        listener.v0(uri);
        listener.D0(com.bumptech.glide.load.l.e.c.h());
        listener.t0(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // Unlike loadGif, no D0 call is made before t0.
        e_2<Bitmap> listener = b.t(context).f();
        listener.v0(uri);
        listener.t0(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        e_2<Bitmap> listener = b.t(context).f();
        listener.v0(uri);
       return listener.C0(maxWidth,maxHeight).get();
    }




}
