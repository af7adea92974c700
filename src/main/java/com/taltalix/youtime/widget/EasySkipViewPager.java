package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages are skipped to directly (setCurrentItem(i, false)) by the screens' own
 * tabs; its listeners are of its own OnPageChangeListener type.
 */
public class EasySkipViewPager extends ViewPager {
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public EasySkipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
