package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyViewPager extends ViewPager {

    private int pageHeight = 0;

    private int pageIndex;

    /**
     * Page views keyed by page index.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    // 是否可以滑动
    private boolean scrollEnabled= true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The page at pageIndex is measured with an unspecified height, and the pager takes
        // exactly that height. With no view for the index, the previous pageHeight is kept;
        // until a page has been measured, the given height spec is used.
        if (pageViews.size() > pageIndex) {
            View child = pageViews.get(pageIndex);
            if (child != null) {
                child.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pageHeight = child.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, pageHeight > 0
                ? MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY)
                : heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, touches are consumed without paging. onInterceptTouchEvent is not
        // overridden.
        if (!scrollEnabled)
            return true;
        return super.onTouchEvent(event);
    }

    public void setScrollble(boolean enabled) {
        this.scrollEnabled= enabled;
    }
}
