/*
 * A ViewPager with swipe paging off by default; setPagingEnabled(true) hands touches back to the
 * base pager.
 */
package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollableViewPager extends ViewPager {

    private boolean pagingEnabled;

    public NoScrollableViewPager(Context context) {
        super(context);
        pagingEnabled = false;
    }

    public NoScrollableViewPager(Context context, AttributeSet set) {
        super(context, set);
        pagingEnabled = false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // When paging is off, the base pager never sees the event, and returning false lets it
        // reach the pages and parents instead.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same short-circuit, so a disabled pager neither consumes nor scrolls on touch.
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
