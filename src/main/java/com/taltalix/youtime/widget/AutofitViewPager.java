/*
 * A ViewPager whose height is forced to pageHeight pixels, whatever height its parent offers;
 * setPageHeight changes that height and triggers a new layout.
 */
package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.taltalix.youtime.utils.DisplayUtils;
import com.taltalix.youtime.utils.LogUtils;

public class AutofitViewPager extends ViewPager {

    /**
     * In pixels; starts as 300 dp converted by DisplayUtils.
     */
    int pageHeight = DisplayUtils.dp2px(300.0F);

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtils.d("getChildCount()=" + getChildCount() +"heightMeasureSpec="+heightMeasureSpec);
        // The incoming height spec is replaced by an EXACTLY spec, so wrap_content or match_parent
        // in the layout does not change the height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
    }

    public void setPageHeight(int height) {
        if (pageHeight != height) {
            pageHeight = height;
            // requestLayout makes onMeasure run again with the new height; an unchanged height
            // skips the relayout.
            requestLayout();
        }
    }
}
