package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The outer pager of the home and video-list screens. It pages sideways between whole feeds and
 * the author's profile; each feed page holds a VerticalViewPager1 that pages the videos up and
 * down, and ViewPager leaves the vertical drags to it.
 */
public class VerticalViewPager extends EasySkipViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
