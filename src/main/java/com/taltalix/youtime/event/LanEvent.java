/*
 * Holds a single Lan string, set in the constructor and replaceable through setLan.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class LanEvent implements Serializable {
    private String Lan;

    public LanEvent(String lan) {
        Lan = lan;
    }

    public String getLan() {
        return Lan;
    }

    public void setLan(String lan) {
        Lan = lan;
    }
}
