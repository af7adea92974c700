package com.taltalix.youtime.video.livelayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The live-layout demo's audience row (nothing shows the demo): a horizontal row of views.
 */
public class HorizontalListView extends LinearLayout {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
