/*
 * Mutable entry for a filter list with a name, id, type and selection flag; selected starts false
 * from its field initializer, while id and type read 0 and name null until set.
 */
package com.taltalix.youtime.shortvideo.model;

public class FilterItem {

    private String name;

    private int id;

    private int type;

    private boolean selected = false;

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

    public void reserved(int t){}
}
