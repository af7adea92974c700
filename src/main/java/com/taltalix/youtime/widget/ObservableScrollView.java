/*
 * A NestedScrollView that passes each change in scroll position, along with itself, to one
 * optional listener set through setScrollViewListener.
 */
package com.taltalix.youtime.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnObservedScrollListener scrollViewListener = null;

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Runs after NestedScrollView has applied the change; x and y are the new scroll position,
        // and oldX and oldY the previous one.
        if (null != scrollViewListener) {
            scrollViewListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops the callbacks.
     */
    public void setScrollViewListener(OnObservedScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface OnObservedScrollListener {
        void onScrolled(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
