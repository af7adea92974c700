/*
 * Callback receiving an event type, a URL, a screen value and extra objects.
 */
package com.taltalix.youtime.record.jiaozivideo;

public interface EventCallback {
    void onEvent(int type, String url, int screen, Object... objects);
}
