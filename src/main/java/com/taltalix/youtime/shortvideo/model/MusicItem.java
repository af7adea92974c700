package com.taltalix.youtime.shortvideo.model;

/**
 * Music list entry, also a filter entry with its two icons; selected starts false, name is null
 * and id and type are 0 until set.
 */
public class MusicItem {

    private String name;

    private int id;

    private int type;

    private boolean selected = false;

    /** Icons of the entry when it is not chosen and when it is (drawable ids). */
    private int normalIcon;

    private int selectedIcon;

    public String getName(){
        return name;
    }

    public int getId(){
        return id;
    }

    public int getType(){
        return type;
    }

    public boolean isSelected(){
        return selected;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public int getNormalIcon(){
        return normalIcon;
    }

    public int getSelectedIcon(){
        return selectedIcon;
    }

    public void setNormalIcon(int normalIcon){
        this.normalIcon = normalIcon;
    }

    public void setSelectedIcon(int selectedIcon){
        this.selectedIcon = selectedIcon;
    }
}
