/*
 * Resolves nested-scroll conflicts by toggling the parent's interception from this list's
 * onTouchEvent. A press claims the gesture for the list. Each move compares the total offset from
 * the press point and hands the gesture back to the parent when it is mainly horizontal, or when
 * it is tagged SCROLL_DIRECTION_UP and the list cannot scroll further toward its start. The event
 * always goes on to RecyclerView's own handling.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The four SCROLL_DIRECTION values only need to be distinct; they are compared with each other and
 * never used as numbers.
 */
public class InnerRecyclerView1 extends RecyclerView {

    // 定义滑动方向
    private static final int SCROLL_DIRECTION_UP = 98; // 竖直向上滑动
    private static final int SCROLL_DIRECTION_DOWN = 116; // 竖直向下滑动
    private static final int SCROLL_DIRECTION_LEFT = 108; // 水平向左滑动
    private static final int SCROLL_DIRECTION_RIGHT = 114; // 水平向右滑动

    private float downX;
    private float downY;

    public InnerRecyclerView1(Context context) {
        super(context);
    }

    public InnerRecyclerView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerRecyclerView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedIntercepectListener(OnInterceptListener listener){

    }

    public void setMaxY(int maxY) {

    }

    public interface OnInterceptListener {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            // 首先记录下手指按下的坐标
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Blocks the parent from intercepting until a later move releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // 当手指真正开始移动的时候，计算具体滑动方向
            case MotionEvent.ACTION_MOVE:
                // Measured from the press point, not the last move, so the direction reflects the
                // total displacement.
                float distanceX = x - downX;
                float distanceY = y - downY;
                Log.d("ACTION_MOVE", "ACTION_MOVE");
                int scrollDirection = getTouchDirection(distanceX, distanceY);
                int[] location = new int[2];
                this.getLocationOnScreen(location);
                switch (scrollDirection) {
                    case SCROLL_DIRECTION_UP: // 竖直向上滑动
                        // canScrollVertically(-1) tells whether the content can still scroll toward
                        // its start. When it cannot, the parent may take over.
                        boolean canScrollVertically = canScrollVertically(-1);
                        if(!canScrollVertically){
                            // Once released, the parent may take the rest of the gesture; the
                            // claim is renewed only at the next ACTION_DOWN.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case SCROLL_DIRECTION_DOWN: // 竖直向下滑动
                        break;
                    case SCROLL_DIRECTION_LEFT: // 水平向左滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case SCROLL_DIRECTION_RIGHT: // 水平向右滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                break;
        }
        // Returning super's result keeps normal scrolling and flinging.
        return super.onTouchEvent(ev);
    }

    /**
     * 计算滑动方向
     *
     * @param distanceX 手指距按下点在X轴滑动距离
     * @param distanceY 手指距按下点在Y轴滑动距离
     */
    private int getTouchDirection(float distanceX, float distanceY) {
        // Ties, including zero movement, fall to the vertical branch. A positive distanceY, the
        // finger moving down the screen, yields SCROLL_DIRECTION_UP; e.g. dx 10, dy -30 gives
        // SCROLL_DIRECTION_DOWN, which leaves the claim in place.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            return distanceX > 0 ? SCROLL_DIRECTION_RIGHT : SCROLL_DIRECTION_LEFT;
        } else {
            return distanceY > 0 ? SCROLL_DIRECTION_UP : SCROLL_DIRECTION_DOWN;
        }
    }
}
