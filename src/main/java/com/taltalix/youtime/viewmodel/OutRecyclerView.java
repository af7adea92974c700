/*
 * A RecyclerView that records where a touch went down and, on each move, sorts the drag by its
 * larger axis into left, right, up or down before deciding whether to take the gesture from its
 * children. For a move, the answer is RecyclerView's own decision ORed with the needIntercept
 * flag. Other actions go straight to the base class. downX and downY are set only on ACTION_DOWN,
 * so every move offset is measured from the start of the gesture, not from the previous move.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OutRecyclerView extends RecyclerView {
    /**
     * Position of the last ACTION_DOWN in view coordinates; each move offset is taken from here.
     */
    private float downX, downY;

    private boolean needIntercept = false;
    private boolean downSwipeIntercept, upSwipeIntercept;

    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary pointer events carry index bits, match neither
        // case and fall to the default return below.
        int action = ev.getAction();
        float eventX = ev.getX();
        float eventY = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                break;

            case MotionEvent.ACTION_MOVE:
                //计算滑动的距离
                float offsetX = eventX - downX;
                float offsetY = eventY - downY;

                getLocationOnScreen(new int[]{0, 0});

                //重置本View是否拦截事件的标志
                int direction = directionOf(offsetX, offsetY);
                // The char codes below widen to int for this switch. Example: down at (100, 100)
                // and a move to (140, 110) give offset (40, 10), which is RIGHT.
                switch (direction) {
                    case UP:
                        if (upSwipeIntercept) {
                            setNeedIntercept(false);
                        } else {
                            setNeedIntercept(false);
                        }
                        break;

                    case DOWN:
                        if (downSwipeIntercept) {
                            setNeedIntercept(false);
                        } else {
                            setNeedIntercept(false);
                        }
                        break;

                    case LEFT:
                        setNeedIntercept(false);
                        break;

                    case RIGHT:
                        setNeedIntercept(false);
                        break;
                }
                // Move events always reach super.onInterceptTouchEvent; the flag can
                // only add interception on top of its decision.
                return super.onInterceptTouchEvent(ev) || needIntercept;
        }

        // Down, up, cancel and other actions are left to RecyclerView, so it still sees the down
        // event it uses to begin tracking this gesture.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Ties, including a zero offset, count as vertical. A zero vertical offset gives UP. Example:
     * offset (3, -5) gives UP.
     */
    private int directionOf(float offsetX, float offsetY) {
        if (Math.abs(offsetX) > Math.abs(offsetY)) {
            return offsetX > 0 ? RIGHT : LEFT;
        } else {
            return offsetY > 0 ? DOWN : UP;
        }
    }

    /**
     * Direction codes returned by directionOf; they only need to be distinct from each other.
     */
    private static final char LEFT = 'l';
    private static final char RIGHT = 'r';
    private static final char UP = 't';
    private static final char DOWN = 'b';

    /**
     * The next ACTION_MOVE sets the flag again in the direction switch, so a value set here lasts
     * only until then.
     */
    public void setNeedIntercept(boolean isIntercept) {
        this.needIntercept = isIntercept;
    }
}
