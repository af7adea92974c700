/*
 * Mutable entry for an effect list, holding a numeric id and type, a display name and a selection
 * flag that the constructor sets to false; id and type read 0 and name null until their setters
 * run.
 */
package com.taltalix.youtime.shortvideo.model;

public class EffectItem {

    private int id;

    private int type;

    private boolean selected;

    private String name;

    public EffectItem(){
        selected = false;
    }

    public int getId(){
        return this.id;
    }

    public int getType(){
        return this.type;
    }

    public String getName(){
        return this.name;
    }

    public boolean isSelected(){
        return this.selected;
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

    public void setName(String name){
        this.name = name;
    }

    public void reserved(int t){}
}
