/*
 * Immutable payload of one int flag, which getMeInfo returns unchanged.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class MeInfoEvent implements Serializable {

    private int flag;

    public MeInfoEvent(int flag) {
        this.flag = flag;
    }

    public int getMeInfo() {
        return flag;
    }


}
