/*
 * Handles touches while a sticker is being manipulated. A single tap reports the current sticker
 * to the view's operation listener when one is set, a drag passes the event to the view's
 * transform of the current sticker, and lifting the finger does nothing.
 */
package com.taltalix.youtime.shortvideo.widget.sticker;

import android.view.MotionEvent;

public class StickerGestureHandler implements StickerTouchHandler {

    @Override
    public void onSingleTap(StickerView sticker, MotionEvent event) {
        if (sticker.getOnStickerOperationListener() != null) {
            sticker.getOnStickerOperationListener().onStickerClicked(sticker.getCurrentSticker());
        }
    }

    @Override
    public void onDrag(StickerView sticker, MotionEvent event) {
        sticker.transformCurrentSticker(event);
    }

    @Override
    public void onUp(StickerView sticker, MotionEvent event) {

    }
}
