// Stand-in for the bokecc short-video SDK's SelectVideoInfo (a vendor AAR that no registry serves): a gallery video.
package com.bokecc.shortvideo.combineimages.model;

public class SelectVideoInfo {

    private final String path;

    public SelectVideoInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
