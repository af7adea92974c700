/*
 * A ScrollView that does not take a gesture from its children while the drag so far is more
 * horizontal than vertical, so children that scroll sideways keep those touches. Offsets are
 * measured from the ACTION_DOWN point, and every other case is left to ScrollView.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    private float downX = 0, downY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float eventX = ev.getX();
        float eventY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                break;

            case MotionEvent.ACTION_MOVE:
                //水平滑动距离大于垂直滑动距离时不拦截
                float offsetX = eventX - downX;
                float offsetY = eventY - downY;
                // Example: down at (0, 0) and a move to (30, 10) give 30 > 10, so the children
                // keep the event; a tie such as (10, 10) falls through to ScrollView.
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
