/*
 * Draws a bar of the recorder's RecordItem segments, each a block whose width is its share of the
 * larger of currentDuration and maxDuration. Divider strips sit between blocks, segments flagged
 * remove get their own colour, and time past the maximum is drawn in an overflow colour. While the
 * recorder is recording, the part beyond its stored total is drawn after the segments. A Handler
 * loop, started on attach and stopped on detach, toggles a blinking cursor every 300 ms and
 * redraws. bindRecorder has to run before setCurrentDuration.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.bokecc.camerafilter.camera.recordervideo.PreviewRecorder;
import com.bokecc.camerafilter.camera.recordervideo.RecordItem;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

import java.util.Iterator;

/**
 * @ClassName: ProgressView
 * @Description: 视频时长进度view
 */
public class ProgressView extends View {

    /**
     * These are in the same unit as RecordItem.getDuration and the recorder's total, since they
     * are compared and subtracted directly.
     */
    private int currentDuration;
    private int maxDuration;
    private int dividerWidth;
    /**
     * animating gates the 50 ms post made for message 1, detached stops the blink loop, and
     * blinkOn shows the cursor on the next draw.
     */
    private boolean animating;
    private boolean detached;
    private boolean blinkOn;
    private Paint progressPaint, cursorPaint, dividerPaint, deletedPaint, recordingPaint; //画笔
    private Paint overflowPaint; // 全部录制的视频超出总时长画笔
    private PreviewRecorder recorder; //录制器
    /**
     * This is the bar end of the saved segments at the last draw made while not recording. During
     * recording, a divider is drawn just before it to mark where the live part starts.
     */
    private int recordedEndX = 0;
    private int lastDividerX = 0;


    /**
     * Holds the live segment's length, as updated by setCurrentDuration.
     */
    private RecordItem pendingItem = new RecordItem();

    public ProgressView(Context context) {
        super(context);
        initPaints();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        this.progressPaint = new Paint();//进度画笔
        this.cursorPaint = new Paint();//光标画笔
        this.dividerPaint = new Paint();//分隔线画笔
        this.deletedPaint = new Paint();//删除画笔
        this.recordingPaint = new Paint();//录制画笔
        this.overflowPaint = new Paint();
        this.dividerWidth = DensityUtil.dp2px(getContext(), 1.0F);
        this.setBackgroundColor(getResources().getColor(R.color.camera_bg));//背景
        //进度条画笔相关设置
        this.progressPaint.setColor(0xFFFF9520);
        this.progressPaint.setStyle(Paint.Style.FILL);
        //游标尺画笔相关设置
        this.cursorPaint.setColor(getResources().getColor(android.R.color.white));
        this.cursorPaint.setStyle(Paint.Style.FILL);
        //分割线画笔相关设置
        this.dividerPaint.setColor(getResources().getColor(R.color.white));
        this.dividerPaint.setStyle(Paint.Style.FILL);
        //删除画笔相关设置
        this.deletedPaint.setColor(getResources().getColor(R.color.blue));
        this.deletedPaint.setStyle(Paint.Style.FILL);
        //录制画笔
        this.recordingPaint.setColor(getResources().getColor(R.color.mainColor));
        this.recordingPaint.setStyle(Paint.Style.FILL);
        //全部录制的视频超出总时长画笔
        this.overflowPaint.setColor(getResources().getColor(R.color.camera_progress_overflow));
        this.overflowPaint.setStyle(Paint.Style.FILL);
    }

    public void bindRecorder() {
        this.recorder = PreviewRecorder.getInstance();
    }

    public void startAnimating() {
        this.animating = true;
    }

    public void stopAnimating() {
        this.animating = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
        // Starts the blink loop. On detach, the pending message 0 is removed, and the detached
        // flag stops a message already in flight from posting again.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        this.handler.removeMessages(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int x = 0;  //进度累加终点位置(X坐标)
        if (recorder != null) {
            if (recorder.getAllSubVideo() != null) {
                int maxDuration = this.maxDuration;
                Iterator<RecordItem> iterator = recorder.getAllSubVideo().iterator();//所有子视频列表
                boolean moreElements = iterator.hasNext();
                int barDuration = this.currentDuration;  //进度条对应的总长度
                // barDuration is the larger of current and max duration and sets the bar's scale,
                // so it never runs past the view. E.g. max 15000, current 20000 and width 1000
                // put maxDuration at 750 px.
                boolean currentMax = this.currentDuration > this.maxDuration;
                if (!currentMax)
                    barDuration = this.maxDuration;
                int currentSum = 0;  //已录制长度
                while (moreElements) {
                    RecordItem element = iterator.next();
                    int elementDuration = element.getDuration();
                    // A segment's width is its share of barDuration, starting where the previous
                    // block ended. For example, 3000 of 15000 on a 1000 px bar is 200 px.
                    int endX = (int) (1.0F * elementDuration / barDuration * width) + x;
                    // Removed segments are drawn full width in deletedPaint and are never split at
                    // the maximum.
                    if (element.remove)
                        canvas.drawRect(x, 0, endX, height, deletedPaint);
                    else {
                        int overflow;
                        if (currentMax) {//如果已录制长度超出允许的最大长度
                            // When the total exceeds the maximum, each kept segment is drawn as
                            // two rectangles. progressPaint runs from x to the point where the
                            // running total reaches maxDuration, and overflowPaint runs from
                            // there. Either way, endX lands at the segment's own end.
                            overflow = (int) ((maxDuration - currentSum) * 1.0F / barDuration * width) + x;
                            canvas.drawRect(x, 0, overflow, height, this.progressPaint);
                            endX = overflow + (int) ((elementDuration - (maxDuration - currentSum)) * 1.0F / barDuration * width);
                            canvas.drawRect(overflow, 0, endX, height, overflowPaint);  //画出超出部分
                        } else
                            canvas.drawRect(x, 0, endX, height, this.progressPaint);
                    }
                    x = endX;
                    moreElements = iterator.hasNext();
                    // Dividers sit inside the end of every block except the last, dividerWidth
                    // pixels wide.
                    if (moreElements)
                        canvas.drawRect(x - this.dividerWidth, 0, x, height, this.dividerPaint);  //绘制分割线
                    // currentSum includes removed segments, matching x, which also advances over
                    // them.
                    currentSum += elementDuration;
                }
                boolean recording = recorder.isRecording();
                if (recording) {
                    // While recording, recordedEndX still holds where the saved segments ended at
                    // the last draw before recording. The divider there marks the start of the
                    // live part.
                    this.lastDividerX = this.recordedEndX - this.dividerWidth;
                    if (this.lastDividerX > 0)
                        canvas.drawRect(this.lastDividerX, 0, this.recordedEndX, height, this.dividerPaint);
                    // The live part's length is currentDuration minus the recorder's total
                    // duration, scaled the same way as the segments.
                    int length = (int) ((this.currentDuration - recorder.getDuration()) * 1.0F / barDuration * width) + x;
                    canvas.drawRect(x, 0, length, height, this.progressPaint);
                    x = length;
                } else
                    this.recordedEndX = x;
            }
        }
        if (this.blinkOn) {
            int left;
            // The cursor is 8 px wide and clamped to stay inside the bar. It is drawn even with no
            // recorder bound, at x 0.
            if (x + 8 < width)
                left = x;
            else
                left = width - 8;
            int right = left + 8;
            canvas.drawRect(left, 0, right, this.getMeasuredHeight(), this.cursorPaint);
        }
    }

    public void setMaxDuration(int maximumDuration) {
        this.maxDuration = maximumDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
        // This reads the recorder's total, so bindRecorder must have run first. pendingItem gets
        // the difference as the live segment's length.
        this.pendingItem.duration = this.currentDuration - this.recorder.getDuration();
    }

    /**
     * The Handler is bound to the looper of the thread that creates the view. Message 0 redraws,
     * flips blinkOn and posts itself again after 300 ms while attached. Message 1 redraws and,
     * while animating, posts message 0 after 50 ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    invalidate();
                    blinkOn = !blinkOn;
                    if (!detached)
                        sendEmptyMessageDelayed(0, 300L);
                    break;
                case 1:
                    invalidate();
                    if (animating)
                        sendEmptyMessageDelayed(0, 50L);
            }

            // dispatchMessage is overridden, so the switch runs first; super then still hands the
            // message to any callback or handleMessage.
            super.dispatchMessage(msg);
        }
    };

}
