// Stand-in for Album's AlbumFile (the served Album 2.1.3 needs the old support library): a file of the album.
package com.yanzhenjie.album;

public class AlbumFile {

    private String path;

    public String getPath() {
        return path;
    }
}
