// Stand-in for the bokecc short-video SDK's SelectImageInfo (a vendor AAR that no registry serves): a gallery
// image with its pick state.
package com.bokecc.shortvideo.combineimages.model;

public class SelectImageInfo {

    private final String path;
    private boolean selected;
    private int selectedPos;

    public SelectImageInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
