/*
 * Immutable holder for one int count; it does not implement Serializable.
 */
package com.taltalix.youtime.event;

public class CountEvent {
     private int count;

    public int getCount() {
        return count;
    }

    public CountEvent(int count) {
        this.count = count;
    }
}
