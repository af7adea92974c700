/*
 * Draws a white crop frame with a rule-of-thirds grid and corner handles, and lets the user resize
 * it by its edges or drag it whole. The frame is kept in view pixels inside a box inset by
 * paddingLeft, paddingTop, paddingRight and marginBottom. updateFrame fills that box and
 * setAspectRatio sizes the frame to a ratio. onTouchEvent moves edges, then adjustFrame reapplies
 * the ratio and the box limits. getCutArr reports the frame relative to the box's top-left corner,
 * and all sizes come from the measured view.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.youtime.youtime.R;

public class CutView extends View{

    private Paint paint;

    private int borderWidth;

    private int handleStroke;

    /**
     * While aspectX is 0, no ratio is kept and adjustFrame leaves the frame free.
     */
    private int aspectX = 0;

    private int aspectY = 0;

    /**
     * The corner handle length is a tenth of the view width. It is also the touch distance for
     * grabbing an edge and half of the smallest allowed frame side.
     */
    private int cornerLength;

    private int viewWidth;

    private int viewHeight;

    float lastTouchX;

    float lastTouchY;

    float dragOffsetX;

    float dragOffsetY;

    /**
     * These are the insets of the allowed box from the view edges; marginBottom plays the same
     * role at the bottom.
     */
    private float paddingLeft;

    private float paddingRight;

    private float paddingTop;

    private float marginBottom;

    float frameLeft;

    float frameRight;

    float frameTop;

    float frameBottom;

    /**
     * These flags are set on ACTION_DOWN to say which edges the gesture moves. At most one of
     * left/right and one of top/bottom is set, so a corner grab sets two; dragAll moves the whole
     * frame.
     */
    boolean dragLeft;

    boolean dragRight;

    boolean dragTop;

    boolean dragBottom;

    boolean dragAll;

    public CutView(Context context) {
        super(context);
        initView();
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Splits the frame into thirds with 1 px lines, then draws L-shaped corner handles, each
     * cornerLength long, at handleStroke width.
     */
    private void drawGrid(Canvas canvas, float left, float top, float right, float bottom){
        paint.setStrokeWidth(1);

        float gridStep = (right - left) / 3;
        canvas.drawLine(left + gridStep, top, left + gridStep, bottom, paint);
        canvas.drawLine(left + gridStep * 2, top, left + gridStep * 2, bottom, paint);

        gridStep = (bottom - top) / 3;
        canvas.drawLine(left, top + gridStep, right, top + gridStep, paint);
        canvas.drawLine(left, top + gridStep * 2, right, top + gridStep * 2, paint);

        paint.setStrokeWidth(handleStroke);

        //top line
        canvas.drawLine(left - handleStroke / 2, top, left + cornerLength, top, paint);
        canvas.drawLine(left, top, left, top + cornerLength, paint);
        // Horizontal handle strokes reach half the stroke width past the corner. This fills the
        // outer corner square that the vertical stroke, which ends at the corner, leaves empty.
        // With handleStroke 9 the overhang is 4 px, because int division drops the remainder.
        canvas.drawLine(right + handleStroke / 2, top, right - cornerLength, top, paint);
        canvas.drawLine(right, top, right , top + cornerLength, paint);

        //bottom line
        canvas.drawLine(left, bottom, left, bottom - cornerLength, paint);
        canvas.drawLine(left - handleStroke / 2, bottom, left + cornerLength, bottom, paint);
        canvas.drawLine(right + handleStroke / 2, bottom, right - cornerLength, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - cornerLength, paint);
    }

    /**
     * Loads the box insets and stroke widths from dimension resources, with the int casts
     * truncating them to whole pixels. It then sets up one white, anti-aliased stroke paint that
     * every drawing call shares.
     */
    private void initView(){
        paddingLeft = (int)getResources().getDimension(R.dimen.dp30);
        paddingRight = (int)getResources().getDimension(R.dimen.dp30);
        paddingTop = (int)getResources().getDimension(R.dimen.dp30);
        marginBottom = (int)getResources().getDimension(R.dimen.dp80);
        handleStroke = (int)getResources().getDimension(R.dimen.dp3);
        borderWidth = (int)getResources().getDimension(R.dimen.dp1);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reads the measured size and resets the frame to fill the whole box, discarding any
     * ratio-sized or dragged frame.
     */
    private void updateFrame(){
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // A 1080 px wide view gives 108 px handles.
        cornerLength = viewWidth / 10;

        frameLeft = paddingLeft;
        frameRight = viewWidth - paddingRight;
        frameTop = paddingTop;
        frameBottom = viewHeight - marginBottom;
    }

    /**
     * Reapplies the aspect ratio after an edge drag, then enforces the minimum size and the box
     * limits. With no ratio, or while the whole frame moves, it only redraws.
     */
    public void adjustFrame(){
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // h holds the frame's horizontal extent and w its vertical one.
        float h = frameRight - frameLeft;
        float w = frameBottom - frameTop;
        if(aspectX > 0 && !dragAll){
            // On a left or right drag the width leads: the bottom is recomputed from the width,
            // then the width is capped at the old height converted by the ratio. A top or bottom
            // drag does the mirror image, with the height leading.
            if(dragLeft || dragRight){
                frameBottom = frameTop + h * aspectY / aspectX;
                w = w * aspectX / aspectY;
                if(frameRight > frameLeft + w){
                    frameRight = frameLeft + w;
                }
            }else{
                frameRight = frameLeft + w * aspectX / aspectY;
                h = h * aspectY / aspectX;
                if(frameBottom > frameTop + h){
                    frameBottom = frameTop + h;
                }
            }

            // The minimum size is enforced before the box limits, so where both cannot hold, the
            // box limit wins.
            if(frameRight < frameLeft + cornerLength * 2){
                frameRight = frameLeft + cornerLength * 2;
            }

            if(frameBottom < frameTop + cornerLength * 2){
                frameBottom = frameTop + cornerLength * 2;
            }

            if(frameBottom > viewHeight - marginBottom){
                frameBottom = viewHeight - marginBottom;
            }

            if(frameTop < paddingTop){
                frameTop = paddingTop;
            }

            if(frameRight > viewWidth - paddingRight){
                frameRight = viewWidth - paddingRight;
            }

            if(frameLeft < paddingLeft){
                frameLeft = paddingLeft;
            }
        }
        this.invalidate();
    }

    /**
     * Places the frame at the box's top-left corner and sizes it from the ratio against the box.
     * The ratio math is done in int arithmetic, so sizes are truncated.
     */
    public void setAspectRatio(int aspectX, int aspectY){
        this.aspectX = aspectX;
        this.aspectY = aspectY;

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        frameLeft = paddingLeft;
        frameTop = paddingTop;

        if(aspectX > aspectY){
            int width = getRectWidth();
            int height = getRectHeight();
            if(width > height){
                frameBottom = viewHeight - marginBottom;
                frameRight = paddingLeft + aspectX * height / aspectY;
            }else{
                frameRight = viewWidth - paddingRight;
                frameBottom = paddingTop + aspectY * width / aspectX;
            }
        }else if(aspectX == aspectY){
            int width = getRectWidth();
            int height = getRectHeight();
            if(width >= height){
                frameRight = paddingLeft + height;
                frameBottom = paddingTop + height;
            }else{
                frameRight = paddingLeft + width;
                frameBottom = paddingTop + width;
            }
        }else{
            int width = getRectWidth();
            int height = getRectHeight();
            // Taller-than-wide ratios pick the limiting side. In a 600 x 800 box, 9:16 gives
            // 9*800/16 = 450, which fits the width, so the frame spans the full height and is 450
            // wide.
            if(aspectX * height / aspectY > width){
                frameRight = viewWidth - paddingRight;
                frameBottom = paddingTop + aspectY * width / aspectX;
            }else{
                frameBottom = viewHeight - marginBottom;
                frameRight = paddingLeft + aspectX * height / aspectY;
            }
        }

        invalidate();
    }

    /**
     * Replaces the box insets and resets the frame to fill the new box, so a ratio-sized frame is
     * lost until setAspectRatio runs again.
     */
    public void setPaddings(float left, float top, float right, float bottom){
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        marginBottom = bottom;

        updateFrame();
        invalidate();
    }

    /**
     * Returns left, top, right and bottom in box coordinates. With paddingLeft 30, a frame from x
     * 50 to 250 gives 20 and 220.
     */
    public float[] getCutArr(){
        float[] arr = new float[4];
        arr[0] = frameLeft - paddingLeft;
        arr[1] = frameTop - paddingTop;
        arr[2] = frameRight - paddingLeft;
        arr[3] = frameBottom - paddingTop;
        return arr;
    }

    /**
     * Gives the box size in pixels, truncated to int, using the sizes cached by the last
     * updateFrame, setAspectRatio or adjustFrame.
     */
    public int getRectHeight(){
        return (int) (viewHeight - paddingTop - marginBottom);
    }

    public int getRectWidth(){
        return (int) (viewWidth - paddingLeft - paddingRight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border width is set again on every draw because drawGrid leaves the paint at
        // handleStroke.
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(frameLeft, frameTop, frameRight, frameBottom, paint);
        drawGrid(canvas, frameLeft, frameTop, frameRight, frameBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A zero viewWidth means no frame has been set up yet. So the first measure fills the box,
        // and later measures keep the current frame.
        if(viewWidth == 0){
            updateFrame();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // An edge is grabbed when the touch is within cornerLength of it on that axis
                // alone. Left is tested before right and top before bottom, so on a narrow frame
                // the left or top edge wins.
                if(Math.abs(frameLeft - lastTouchX) < cornerLength){
                    dragLeft = true;
                }else if(Math.abs(frameRight - lastTouchX) < cornerLength){
                    dragRight = true;
                }

                if(Math.abs(frameTop - lastTouchY) < cornerLength){
                    dragTop = true;
                }else if(Math.abs(frameBottom - lastTouchY) < cornerLength){
                    dragBottom = true;
                }

                if(!dragLeft && !dragTop && !dragRight && !dragBottom){
                    dragAll = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float newTouchX = event.getX();
                float newTouchY = event.getY();
                // The offset is the movement since the previous event, because lastTouchX and
                // lastTouchY are updated after each move.
                float offsetX = newTouchX - lastTouchX + dragOffsetX;
                float offsetY = newTouchY - lastTouchY + dragOffsetY;
                if(dragAll){
                    frameLeft += offsetX;
                    frameRight += offsetX;
                    frameTop += offsetY;
                    frameBottom += offsetY;

                    // Each axis is undone on its own, so a move that would cross the box on one
                    // side still slides along the other axis.
                    if(frameLeft < paddingLeft || frameRight > viewWidth - paddingRight){
                        frameLeft -= offsetX;
                        frameRight -= offsetX;
                    }

                    if(frameTop < paddingTop || frameBottom > viewHeight - marginBottom){
                        frameTop -= offsetY;
                        frameBottom -= offsetY;
                    }
                }else{
                    if(dragLeft){
                        frameLeft += offsetX;
                        if(frameLeft < paddingLeft){
                            frameLeft = paddingLeft;
                        }

                        // Edges stop at the box and keep at least 2 * cornerLength from the
                        // opposite edge. With cornerLength 108 the frame cannot shrink below 216
                        // px.
                        if(frameLeft > frameRight - cornerLength * 2){
                            frameLeft = frameRight - cornerLength * 2;
                        }
                    }else if(dragRight){
                        frameRight += offsetX;
                        if(frameRight > viewWidth - paddingRight){
                            frameRight = viewWidth - paddingRight;
                        }

                        if(frameRight < frameLeft + cornerLength * 2){
                            frameRight = frameLeft + cornerLength * 2;
                        }
                    }

                    if(dragTop){
                        frameTop += offsetY;
                        if(frameTop < paddingTop){
                            frameTop = paddingTop;
                        }

                        if(frameTop > frameBottom - cornerLength * 2){
                            frameTop = frameBottom - cornerLength * 2;
                        }
                    }else if(dragBottom){
                        frameBottom += offsetY;
                        if(frameBottom > viewHeight - marginBottom){
                            frameBottom = viewHeight - marginBottom;
                        }

                        if(frameBottom < frameTop + cornerLength * 2){
                            frameBottom = frameTop + cornerLength * 2;
                        }
                    }
                }

                // Ratio correction runs after every move, so the dragged edge may be pulled back
                // to keep the ratio.
                adjustFrame();

                lastTouchX = newTouchX;
                lastTouchY = newTouchY;

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing every flag ends the gesture, so the next ACTION_DOWN picks its edges
                // afresh.
                dragLeft = false;
                dragRight = false;
                dragTop = false;
                dragBottom = false;
                dragAll = false;
                break;
        }

        return true;
    }
}
