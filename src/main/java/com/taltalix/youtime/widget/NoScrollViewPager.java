/*
 * A ViewPager whose swipe paging is off until setScanScroll(true). It can also mirror the selected
 * page into a BottomNavigationView by checking the menu item at the same index.
 */
package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 功能描述：不能滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * False from both constructors; while false, touches are neither intercepted nor consumed, so
     * they go to the pages and to parents.
     */
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
        scrollEnabled = false;
    }

    public NoScrollViewPager(Context context, AttributeSet set) {
        super(context, set);
        scrollEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Short-circuit: when paging is off the base pager never sees the event.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    public void setScanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * The menu item checked for the current page, shared by every listener added through
     * setScrollListener.
     */
    MenuItem selectedItem;

    public void setScrollListener(BottomNavigationView navigationView) {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The previous item is unchecked first; there is none on the first selection. Page
                // positions are used directly as menu item indices.
                if (selectedItem != null) {
                    selectedItem.setChecked(false);
                }
                selectedItem = navigationView.getMenu().getItem(position);
                selectedItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
