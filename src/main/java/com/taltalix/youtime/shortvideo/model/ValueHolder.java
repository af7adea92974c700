/*
 * Wraps one int that is fixed at construction, with no setter.
 */
package com.taltalix.youtime.shortvideo.model;

public class ValueHolder {

    private int value;

    public ValueHolder(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
