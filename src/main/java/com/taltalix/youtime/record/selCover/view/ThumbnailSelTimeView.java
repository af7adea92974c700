/*
 * A draggable square selector: each down or move touch puts a box, as wide as the view is high,
 * with its centre under the finger and kept inside the width. It then redraws and reports where
 * the box stands to the listener. onTouchEvent, onDraw and getFraction all share boxLeft, so
 * getFraction also gives the last position to a caller that asks later.
 */
package com.taltalix.youtime.record.selCover.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square box over the strip of a video's frames; dragging it picks the cover's place in the
 * video, reported as a fraction from 0 (start) to 1 (end).
 */
public class ThumbnailSelTimeView extends View {

    public interface OnTimeSelectListener {
        void onTimeSelected(float fraction);
    }

    private final Paint paint = new Paint();
    private float boxLeft;
    private OnTimeSelectListener listener;

    public ThumbnailSelTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public float getFraction() {
        // The box is height pixels wide, so its left edge can travel over width minus height. For
        // example, width 1000, height 100 and boxLeft 450 give 450 / 900 = 0.5; a view no wider
        // than high gives 0.
        float range = getWidth() - getHeight();
        return range > 0 ? boxLeft / range : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Centres the box on the finger, then clamps it. With height 100, a touch at x 80
            // gives 80 - 50 = 30, kept within 0..900 when the width is 1000.
            boxLeft = Math.max(0, Math.min(getWidth() - getHeight(), event.getX() - getHeight() / 2f));
            invalidate();
            if (listener != null) {
                listener.onTimeSelected(getFraction());
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset of 3 is half the 6 px stroke, so the stroked outline stays inside the square
        // and the view.
        canvas.drawRect(boxLeft + 3, 3, boxLeft + getHeight() - 3, getHeight() - 3, paint);
    }
}
