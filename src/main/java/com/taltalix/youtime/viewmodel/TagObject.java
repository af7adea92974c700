package com.taltalix.youtime.viewmodel;

/**
 * #+文本对象
 */
public class TagObject {
    /**
     * Defaults to "#". REditText prepends the prefix to text, and getObjects returns copies with
     * it stripped.
     */
    private String prefix = "#";
    private String text;

    public String getPrefix() {
        return prefix;
    }

    public String getText() {
        return text;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setText(String text) {
        this.text = text;
    }

}
