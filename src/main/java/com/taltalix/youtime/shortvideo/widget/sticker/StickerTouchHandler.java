/*
 * Declares the three touch callbacks (tap, drag, lift) that receive the StickerView together with
 * the triggering MotionEvent.
 */
package com.taltalix.youtime.shortvideo.widget.sticker;

import android.view.MotionEvent;

public interface StickerTouchHandler {

    void onSingleTap(StickerView sticker, MotionEvent event);

    void onDrag(StickerView sticker, MotionEvent event);

    void onUp(StickerView sticker, MotionEvent event);
}
