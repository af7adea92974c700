/*
 * A single callback that passes one String result back to its caller.
 */
package com.taltalix.youtime.shortvideo.widget;

public interface StringResultListener {

    void onResult(String result);
}
