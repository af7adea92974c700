/*
 * A ScrollView that takes over a gesture only when the latest move step is more vertical than
 * horizontal, and that reports changes in scroll position to one optional listener. Each move is
 * compared with the event just before it, not with where the gesture started.
 */
package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {

    /**
     * Position of the previous event of any action, updated after every call.
     */
    private int lastY;
    private int lastX;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercept = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // 垂直方向滑动更多时才拦截
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Example: a step of (3, -8) gives 3 - 8 < 0, so the move is intercepted; equal
                // distances on both axes are not.
                intercept = (Math.abs(deltaX) - Math.abs(deltaY) < 0);
                break;

            case MotionEvent.ACTION_UP:
                intercept = false;
                break;
        }
        lastX = x;
        lastY = y;
        // ScrollView still sees every event so its drag tracking stays current, but its decision
        // is discarded and only the direction test counts.
        super.onInterceptTouchEvent(ev);
        return intercept;
    }

    /******************************** 滚动监听 ********************************
     */
    private OnInterceptScrollListener scrollListener;

    public interface OnInterceptScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; it receives the new and old scroll offsets after ScrollView
        // has applied the change.
        if (null != this.scrollListener) {
            this.scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setScrollChangedListener(OnInterceptScrollListener scrollingListener) {
        this.scrollListener = scrollingListener;
    }
}
