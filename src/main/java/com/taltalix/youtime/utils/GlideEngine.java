/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the photo picker loads its images
 * through Glide. One lazily created instance is shared through getInstance. Three methods start
 * asynchronous loads into an ImageView; getCacheBitmap instead waits for a decoded Bitmap.
 */
package com.taltalix.youtime.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {

    }

    /**
     * The second null check runs under the class lock, so threads that race past the first check
     * still end up sharing one instance.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<Drawable> listener = Glide.with(context).load(uri);
        listener.transition(DrawableTransitionOptions.withCrossFade());
        listener.into(imageView);
    }


    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        // asGif makes the request decode the uri as an animated GifDrawable, which then gets the
        // same cross-fade as loadPhoto.
        RequestBuilder<GifDrawable> listener = Glide.with(context).asGif();
        listener.load(uri);
        listener.transition(DrawableTransitionOptions.withCrossFade());
        listener.into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // Unlike loadGif, no transition is set before into.
        RequestBuilder<Bitmap> listener = Glide.with(context).asBitmap();
        listener.load(uri);
        listener.into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        RequestBuilder<Bitmap> listener = Glide.with(context).asBitmap();
        listener.load(uri);
       // get() blocks the calling thread until Glide delivers a bitmap requested at maxWidth by
       // maxHeight, and a failed load surfaces as the thrown exception.
       return listener.submit(maxWidth,maxHeight).get();
    }




}
