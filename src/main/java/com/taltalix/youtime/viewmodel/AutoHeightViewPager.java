/*
 * Measures the pager using a height cached per page position. When heightMap has an entry for
 * currentPosition, that height is imposed with EXACTLY; otherwise the parent's height spec passes
 * unchanged into ViewPager's own measuring.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class AutoHeightViewPager extends ViewPager {
    /**
     * Maps page position to pixel height; it is read only in onMeasure.
     */
    private Map<Integer, Integer> heightMap = new HashMap<>(2);
    private int currentPosition;


    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stays 0 only when no entry exists, and in that case it is not used.
        int height = 0;
        // 取出缓存的高度
        if (heightMap.size() > 0 && heightMap.containsKey(currentPosition)) {
            height = heightMap.get(currentPosition);
        }
        // EXACTLY mode means children cannot change the height. With no cached entry for
        // currentPosition the incoming height spec is kept.
        if (heightMap.containsKey(currentPosition)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
