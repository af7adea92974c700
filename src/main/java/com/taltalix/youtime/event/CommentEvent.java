/*
 * Wraps a single boolean add flag, given at construction and changeable afterwards through setAdd.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class CommentEvent implements Serializable {

    private boolean add;

    public CommentEvent(boolean add) {
        this.add= add;
    }

    public boolean getAdd() {
        return add;
    }

    public void setAdd(boolean isAdd) {
        add = isAdd;
    }

}
