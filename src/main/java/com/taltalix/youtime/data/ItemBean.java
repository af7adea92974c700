/*
 * Mutable list-item holder with a name, index letters, an English name and an int drawable
 * resource id. Only the name is set at construction.
 */
package com.taltalix.youtime.data;

public class ItemBean {
    private String letters;
    private int picRsId;
    private String name;
    private String en;

    /**
     * letters and en stay null and picRsId stays 0 until their setters are called.
     */
    public ItemBean(String name) {
        this.name = name;
    }

    public String getEn() {
        return en;
    }

    public String getLetters() {
        return letters;
    }

    public String getName() {
        return name;
    }

    public int getPicRsId() {
        return picRsId;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicRsId(int picRsId) {
        this.picRsId = picRsId;
    }
}
