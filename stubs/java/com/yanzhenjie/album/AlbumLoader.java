// Stand-in for Album's AlbumLoader (the served Album 2.1.3 needs the old support library): how the album loads
// its images; the app implements it with Glide.
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
