package com.taltalix.youtime.shortvideo.model;

/**
 * A music track of the device: its title and file path; selected marks the chosen one.
 */
public class MusicItem2 {

    private final String name;
    private final String musicPath;
    public boolean selected;

    public MusicItem2(String name, String musicPath) {
        this.name = name;
        this.musicPath = musicPath;
    }

    public String getName() {
        return name;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
