package com.taltalix.youtime.record.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.taltalix.youtime.record.beans.MediaObject;
import com.youtime.youtime.R;

/**
 * The recorder's time bar: one segment per recorded part (a part marked for removal in another
 * colour) and a mark at the least footage that may be finished. While recording it checks the
 * time limits and tells its listener.
 */
public class ProgressView extends View {

    /** Footage needed before the video may be finished, in ms. */
    public static final int ENOUGH_TIME = 5000;

    public interface OverTimeListener {
        /** The parts together reached the maximum time. */
        void onOverTime();

        /** The current part reached the countdown's recording time. */
        void onTimeEnd();

        /** The parts together reached ENOUGH_TIME. */
        void onEnoughTime();
    }

    private final Paint partPaint = new Paint();
    private final Paint removePaint = new Paint();
    private final Paint markPaint = new Paint();
    private MediaObject mediaObject;
    private OverTimeListener listener;
    private int maxTime = 30000;
    private boolean showEnoughTime;
    private float countDownTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                checkTime();
                invalidate();
                postDelayed(this, 50);
            }
        }
    };

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.camera_bg));
        partPaint.setColor(getResources().getColor(R.color.mainColor));
        removePaint.setColor(getResources().getColor(R.color.blue));
        markPaint.setColor(getResources().getColor(R.color.white));
    }

    /** Starts following the current part. */
    public void start() {
        running = true;
        removeCallbacks(tick);
        post(tick);
    }

    /** Stops following it and drops the countdown's time. */
    public void stop() {
        running = false;
        countDownTime = 0;
        removeCallbacks(tick);
        invalidate();
    }

    /** maxTime in ms; showEnoughTime tells whether ENOUGH_TIME counts as reported already. */
    public void setMaxTime(int maxTime, boolean showEnoughTime) {
        this.maxTime = maxTime;
        this.showEnoughTime = showEnoughTime;
    }

    public void setOverTimeClickListener(OverTimeListener listener) {
        this.listener = listener;
    }

    /** Lets the current part run for countDownTime ms. */
    public void setCountDownTime(float countDownTime) {
        this.countDownTime = countDownTime;
    }

    /** false reports ENOUGH_TIME again once the parts reach it. */
    public void setShowEnoughTime(boolean showEnoughTime) {
        this.showEnoughTime = showEnoughTime;
        invalidate();
    }

    public void setData(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
        invalidate();
    }

    private void checkTime() {
        if (mediaObject == null || listener == null) {
            return;
        }
        int total = mediaObject.getDuration();
        if (!showEnoughTime && total >= ENOUGH_TIME) {
            showEnoughTime = true;
            listener.onEnoughTime();
        }
        MediaObject.MediaPart part = mediaObject.getCurrentPart();
        if (total >= maxTime) {
            listener.onOverTime();
        } else if (countDownTime > 0 && part != null && part.getDuration() >= countDownTime) {
            listener.onTimeEnd();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float left = 0;
        if (mediaObject != null) {
            for (MediaObject.MediaPart part : mediaObject.getMediaParts()) {
                float right = Math.min(width, left + (float) part.getDuration() * width / maxTime);
                canvas.drawRect(left, 0, right, height, part.remove ? removePaint : partPaint);
                // a gap of 2 px between parts
                left = right + 2;
            }
        }
        if (!showEnoughTime) {
            float mark = (float) ENOUGH_TIME * width / maxTime;
            canvas.drawRect(mark, 0, mark + 2, height, markPaint);
        }
    }
}
