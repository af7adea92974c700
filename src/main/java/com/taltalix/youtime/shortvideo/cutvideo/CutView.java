/*
 * Draws a movable, resizable crop box with a rule-of-thirds grid and corner marks, and reports the
 * chosen area relative to a padded region of the view. On the first measure the box fills the view
 * minus the four paddings. A touch-down decides, from the finger's distance to each edge, whether
 * the gesture resizes one or two edges or moves the whole box. Each move shifts the chosen edges
 * by the finger's delta and clamps them to the padded region and a minimum size, then runs the
 * aspect-ratio pass and redraws. Callers read the result with getCutArr and the full region size
 * with getRectWidth and getRectHeight.
 */
package com.taltalix.youtime.shortvideo.cutvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.youtime.youtime.R;

/**
 * 剪切界面的自定义View
 */
public class CutView extends View {

    private Paint paint;//画笔
    /**
     * touchDownX/Y hold the last seen finger position and are replaced after every move, so each
     * move applies only the change since the previous event; touchOffsetX/Y are added to that
     * change.
     */
    float touchDownX, touchDownY, touchOffsetX, touchOffsetY;//触摸的消息
    /**
     * Set on touch-down and cleared on up or cancel; left wins over right, and top over bottom,
     * when the finger is within handleSize of both, and a corner grab sets one horizontal and one
     * vertical flag.
     */
    boolean dragLeftEdge, dragRightEdge, dragTopEdge, dragBottomEdge, dragWholeRect;//触摸点与边界的关系确定是拖动还是拉伸View的大小
    /**
     * Crop box in view pixels; the edge-drag code keeps it inside the padded region and at least 2
     * * handleSize wide and high.
     */
    float cropLeft, cropRight, cropTop, cropBottom; //边界
    /**
     * Both are zero for free-form cropping; adjustCropRect enforces a ratio only when aspectX is
     * positive.
     */
    private int aspectX = 0, aspectY = 0;//宽高比
    private float leftPadding;//四周的padding，是剪切框到屏幕的距离，并不是指实际的padding
    private float rightPadding, topPadding, bottomPadding;
    private int viewWidth, viewHeight;//控件的宽和高
    /**
     * Set to a tenth of the view width on first measure, e.g. 108 px for a 1080 px wide view,
     * which also makes the smallest box 216 px.
     */
    private int handleSize;//剪切框角线的长度，也是触摸边界的判定范围
    private int cornerStrokeWidth, frameStrokeWidth;//剪切框四周的直角边的宽度，和剪切框的宽度


    public CutView(Context context) {
        super(context);
        initDefaults();
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public CutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
    }

    //画格子线，用起来比较方便，类似于取景框那样，来定位剪切
    private void drawGrid(Canvas canvas, float left, float top, float right, float bottom) {
        // Grid lines use a 1 px stroke and split the box into thirds, e.g. left 30 and right 330
        // put the vertical lines at 130 and 230.
        paint.setStrokeWidth(1);
        //画竖线
        canvas.drawLine(left + (right - left) / 3, top, left + (right - left) / 3, bottom, paint);
        canvas.drawLine(left + 2 * (right - left) / 3, top, left + 2 * (right - left) / 3, bottom, paint);
        //画横线
        canvas.drawLine(left, top + (bottom - top) / 3, right, top + (bottom - top) / 3, paint);
        canvas.drawLine(left, top + 2 * (bottom - top) / 3, right, top + 2 * (bottom - top) / 3, paint);
        //画框线
        paint.setStrokeWidth(cornerStrokeWidth);
        // Each corner is two handleSize-long strokes; the horizontal ones start half a stroke
        // width outside the corner so they cover the end of the thick vertical stroke.
        canvas.drawLine(left - cornerStrokeWidth / 2, top, left + handleSize, top, paint);
        canvas.drawLine(left, top, left, top + handleSize, paint);
        canvas.drawLine(right + cornerStrokeWidth / 2, top, right - handleSize, top, paint);
        canvas.drawLine(right, top, right, top + handleSize, paint);
        canvas.drawLine(left, bottom, left, bottom - handleSize, paint);
        canvas.drawLine(left - cornerStrokeWidth / 2, bottom, left + handleSize, bottom, paint);
        canvas.drawLine(right + cornerStrokeWidth / 2, bottom, right - handleSize, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - handleSize, paint);
    }

    private void initDefaults() {
        // Dimensions are truncated to whole pixels; the bottom padding is larger than the other
        // three sides.
        cornerStrokeWidth = (int) getResources().getDimension(R.dimen.dp3);
        frameStrokeWidth = (int) getResources().getDimension(R.dimen.dp1);
        leftPadding = (int) getResources().getDimension(R.dimen.dp30);
        rightPadding = (int) getResources().getDimension(R.dimen.dp30);
        topPadding = (int) getResources().getDimension(R.dimen.dp30);
        bottomPadding = (int) getResources().getDimension(R.dimen.dp80);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);//填充模式为边框模式
    }

    /**
     * Resets the box to fill the whole padded region; it needs the measured size, so it is called
     * from onMeasure.
     */
    private void initCropRect() {
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        handleSize = viewWidth / 10;
        cropLeft = leftPadding;
        cropRight = viewWidth - rightPadding;
        cropTop = topPadding;
        cropBottom = viewHeight - bottomPadding;

    }

    /**
     * 调整裁剪区域
     */
    public void adjustCropRect() {
        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();
        float tempWidth = cropRight - cropLeft;
        float tempHeight = cropBottom - cropTop;
        // With a ratio set and an edge being dragged, the dragged axis leads: a horizontal drag
        // sets the height from the width, a vertical drag sets the width from the height, and the
        // other side is capped by the old size. E.g. 16:9 with a left-edge drag leaving width 320
        // gives height 180.
        if (aspectX > 0 && !dragWholeRect) {
            if (dragLeftEdge || dragRightEdge) {
                cropBottom = cropTop + tempWidth * aspectY / aspectX;
                if (cropRight > cropLeft + tempHeight * aspectX / aspectY) {
                    cropRight = cropLeft + tempHeight * aspectX / aspectY;
                }
            } else {
                cropRight = cropLeft + tempHeight * aspectX / aspectY;
                if (cropBottom > cropTop + tempWidth * aspectY / aspectX) {
                    cropBottom = cropTop + tempWidth * aspectY / aspectX;
                }
            }

            // These clamps run after the ratio step, so the minimum size and the padded bounds
            // take precedence over it.
            if (cropRight < cropLeft + handleSize * 2) {
                cropRight = cropLeft + handleSize * 2;
            }

            if (cropBottom < cropTop + handleSize * 2) {
                cropBottom = cropTop + handleSize * 2;
            }

            if (cropBottom > viewHeight - bottomPadding) {
                cropBottom = viewHeight - bottomPadding;
            }

            if (cropTop < topPadding) {
                cropTop = topPadding;
            }

            if (cropRight > viewWidth - rightPadding) {
                cropRight = viewWidth - rightPadding;
            }

            if (cropLeft < leftPadding) {
                cropLeft = leftPadding;
            }

        }
        // Redraws in every case, so edge and move updates show even when no ratio is set.
        invalidate();
    }

    /**
     * Edges are returned relative to the padded region's top-left, so x values subtract
     * leftPadding and y values subtract topPadding; e.g. with 30 px padding a box from 50 to 250
     * gives 20 and 220.
     */
    public float[] getCutArr() {
        return new float[]{
                cropLeft - leftPadding,//截取的左边界x坐标
                cropTop - topPadding,//截取的上边界y坐标
                cropRight - leftPadding,//截取的右边界x坐标
                cropBottom - topPadding//截取的下边界y坐标
        };
    }

    public int getRectHeight() {
        // Height of the padded region, not of the current box; before the first measure viewHeight
        // is 0, so the result is negative.
        return (int) (viewHeight - topPadding - bottomPadding);
    }

    public int getRectWidth() {
        return (int) (viewWidth - leftPadding - rightPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame width is set on every draw because drawGrid leaves the paint at the corner
        // stroke width.
        paint.setStrokeWidth(frameStrokeWidth);
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, paint);
        drawGrid(canvas, cropLeft, cropTop, cropRight, cropBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Later measures keep the user's box; a zero measured width leaves viewWidth at 0, so
        // initialization is tried again on the next measure.
        if (viewWidth == 0) {//首次测量时初始化剪切框
            initCropRect();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();

                if (Math.abs(cropLeft - touchDownX) < handleSize) {
                    dragLeftEdge = true;
                } else if (Math.abs(cropRight - touchDownX) < handleSize) {
                    dragRightEdge = true;
                }

                if (Math.abs(cropTop - touchDownY) < handleSize) {
                    dragTopEdge = true;
                } else if (Math.abs(cropBottom - touchDownY) < handleSize) {
                    dragBottomEdge = true;
                }

                // A touch away from every edge, including one outside the box, moves the whole
                // box.
                if (!(dragLeftEdge || dragTopEdge || dragRightEdge || dragBottomEdge)) {
                    dragWholeRect = true;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                float offsetMoveX, offsetMoveY;
                offsetMoveX = event.getX();
                offsetMoveY = event.getY();
                // Change since the previous event, e.g. last x 100 and current x 112 give 12.
                offsetMoveX = offsetMoveX - touchDownX + touchOffsetX;
                offsetMoveY = offsetMoveY - touchDownY + touchOffsetY;
                if (dragWholeRect) {
                    cropLeft += offsetMoveX;
                    cropRight += offsetMoveX;
                    cropTop += offsetMoveY;
                    cropBottom += offsetMoveY;

                    //判断边界情况
                    if (cropLeft < leftPadding || cropRight > viewWidth - rightPadding) {
                        // If the move would push any edge out of the padded region, that axis's
                        // move is undone entirely, so the box stays where it was on that axis.
                        cropLeft -= offsetMoveX;
                        cropRight -= offsetMoveX;
                    }

                    if (cropTop < topPadding || cropBottom > viewHeight - bottomPadding) {
                        cropTop -= offsetMoveY;
                        cropBottom -= offsetMoveY;
                    }

                } else {
                    if (dragLeftEdge) {
                        cropLeft += offsetMoveX;
                        if (cropLeft < leftPadding)
                            cropLeft = leftPadding;
                        // The minimum-size clamp runs after the padding clamp, so it wins when
                        // both apply.
                        if (cropLeft > cropRight - handleSize * 2)
                            cropLeft = cropRight - handleSize * 2;
                    } else if (dragRightEdge) {
                        cropRight += offsetMoveX;
                        if (cropRight > viewWidth - rightPadding)
                            cropRight = viewWidth - rightPadding;
                        if (cropRight < cropLeft + handleSize * 2)
                            cropRight = cropLeft + handleSize * 2;
                    }

                    if (dragTopEdge) {
                        cropTop += offsetMoveY;
                        if (cropTop < topPadding)
                            cropTop = topPadding;
                        if (cropTop > cropBottom - handleSize * 2)
                            cropTop = cropBottom - handleSize * 2;
                    } else if (dragBottomEdge) {
                        cropBottom += offsetMoveY;
                        if (cropBottom > viewHeight - bottomPadding)
                            cropBottom = viewHeight - bottomPadding;
                        if (cropBottom < cropTop + handleSize * 2)
                            cropBottom = cropTop + handleSize * 2;
                    }
                }

                // Runs the ratio pass and redraws, then stores the current position as the base
                // for the next delta.
                adjustCropRect();
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears every drag mode so the next gesture is classified afresh.
                dragLeftEdge = dragRightEdge = dragTopEdge = dragBottomEdge = dragWholeRect = false;
                break;

            default:
                break;
        }

        // Returning true consumes each event, so this view keeps receiving the rest of every
        // gesture.
        return true;
    }
}
