package com.taltalix.youtime.shortvideo.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stickers over its content. A touch on a sticker makes it the current one, which a drag
 * moves and a tap reports to the listener; a tap beside every sticker lets the current one go.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final StickerTouchHandler idleHandler = new StickerIdleHandler();
    private final StickerTouchHandler gestureHandler = new StickerGestureHandler();
    private StickerTouchHandler touchHandler = idleHandler;
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private float downX, downY, lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Moves the current sticker by the way the finger went since the last event. */
    public void transformCurrentSticker(MotionEvent event) {
        if (currentSticker != null) {
            currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
    }

    /** A tap that hit no sticker: the current one is let go. */
    public void handleIconTap() {
        currentSticker = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentSticker = null;
                // the topmost sticker under the finger
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).isPointInside(new float[]{downX, downY})) {
                        currentSticker = stickers.get(i);
                    }
                }
                touchHandler = currentSticker != null ? gestureHandler : idleHandler;
                break;
            case MotionEvent.ACTION_MOVE:
                touchHandler.onDrag(this, event);
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    touchHandler.onSingleTap(this, event);
                }
                touchHandler.onUp(this, event);
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
