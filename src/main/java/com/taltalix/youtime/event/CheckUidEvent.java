/*
 * Immutable payload carrying one int uid, set in the constructor and read through getUid.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class CheckUidEvent implements Serializable {

    private int uid;

    public CheckUidEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }


}
