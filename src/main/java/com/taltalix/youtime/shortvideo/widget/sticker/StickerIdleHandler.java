/*
 * Handles touches when no sticker is being transformed: a single tap asks the view to process an
 * icon tap, while drags and finger lifts are ignored.
 */
package com.taltalix.youtime.shortvideo.widget.sticker;

import android.view.MotionEvent;

public class StickerIdleHandler implements StickerTouchHandler {

    @Override
    public void onSingleTap(StickerView sticker, MotionEvent event) {
        sticker.handleIconTap();
    }

    @Override
    public void onDrag(StickerView sticker, MotionEvent event) {

    }

    @Override
    public void onUp(StickerView sticker, MotionEvent event) {

    }
}
