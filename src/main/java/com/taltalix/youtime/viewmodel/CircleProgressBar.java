/*
 * Draws a ring, or a pie when the style attribute selects FILL, showing progress clockwise from
 * the top with a text label centred in the view. XML attributes set the colours, label, stroke
 * width and a starting angle; setProgress later converts a percent to degrees and schedules a
 * redraw. onMeasure builds the square arc rectangle that onDraw depends on, so drawing assumes a
 * measure pass has already run.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.youtime.youtime.R;

public class CircleProgressBar extends View {
    private int strokeWidth = 2;                           //弧圈的宽度
    private int backgroundColor = Color.parseColor("#A5A5A5"); //弧圈背景颜色
    private int progressColor = Color.parseColor("#FF0000"); //弧圈填充颜色
    private int textColor = Color.parseColor("#000000");         //文字颜色
    private float textSize = 1;                          //文字大小
    /**
     * Holds a sweep angle in degrees from 0 to 360, not a percent.
     */
    private float progress = 0;                          //当前进度对应的弧度角
    private String text = "0%";                       //默认显示的文本

    private Paint progressPaint;                           //手动设置的Paint，防止反复创建
    private Paint textPaint = null;

    private RectF arcRect;                                 //声明弧形的外轮廓矩形

    private int viewWidth;
    private int viewHeight;

    private Paint.Style paintStyle = Paint.Style.STROKE;

    public CircleProgressBar(Context context) {
        this(context, null);

    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //取得自定义参数
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        textSize = a.getDimension(R.styleable.CircleProgressBar_cpb_textSize, textSize);
        textColor = a.getColor(R.styleable.CircleProgressBar_cpb_textColor, textColor);

        text = (a.getString(R.styleable.CircleProgressBar_cpb_text) == null) ? text : a.getString(R.styleable.CircleProgressBar_cpb_text);
        // Read as a plain integer, so the width is in raw pixels rather than a dimension.
        strokeWidth = a.getInteger(R.styleable.CircleProgressBar_cpb_strokeWidth, strokeWidth);
        backgroundColor = a.getColor(R.styleable.CircleProgressBar_cpb_bgColor, backgroundColor);
        progressColor = a.getColor(R.styleable.CircleProgressBar_cpb_progressColor, progressColor);
        // A value from XML is taken as degrees directly. setProgress instead converts percent.
        progress = a.getInt(R.styleable.CircleProgressBar_cpb_progress, (int) progress);

        // Any value other than 0 selects FILL, which also turns the arcs into pie wedges through
        // useCenter in onDraw.
        paintStyle = (a.getInt(R.styleable.CircleProgressBar_cpb_progressStyle, 0) == 0 ? Paint.Style.STROKE : Paint.Style.FILL); //0 for STROKE
        //释放由obtainStyledAttributes持有的资源
        a.recycle();

        initPaints();
    }
    private void initPaints() {
        //初始化弧圈的画笔----------------------------------------
        progressPaint = new Paint();
        // onDraw overwrites this before each arc, so the colour set here is only a starting value.
        progressPaint.setColor(backgroundColor);        //设置圆环的颜色
        progressPaint.setAntiAlias(true);              //消除锯齿
        progressPaint.setStyle(paintStyle);
        progressPaint.setStrokeWidth(strokeWidth);        //设置圆环的宽度

        //初始化文本的画笔--------------------------------------------
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);                   //消除锯齿
        textPaint.setColor(textColor);
    }

    /**
     * 调用此方法来更新弧圈进度
     * @param progress             //当前进度
     */
    public void setProgress(int progress, String title){
        // Maps percent to degrees: 50 gives 180 and 100 gives 360. The title replaces the label
        // text.
        this.progress = (float) (progress * 3.6);
        text = title;

        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();                   //通知系统重绘
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画外层弧
        progressPaint.setColor(backgroundColor);
        // Android angles start at 3 o'clock and run clockwise, so 270 is 12 o'clock. The grey
        // remainder begins where progress ends and sweeps the rest of the circle; at 360 or more
        // it is skipped.
        if(progress < 360) {
            canvas.drawArc(arcRect, 270 + progress, 360 - progress, paintStyle == Paint.Style.FILL, progressPaint);
        }
        //画进度
        progressPaint.setColor(progressColor);
        // Drawn after the background so the progress colour sits on top.
        canvas.drawArc(arcRect, 270, progress, paintStyle == Paint.Style.FILL, progressPaint);                 //根据进度画圆弧，画进度弧

        //画文字------------------------------------------------------------------------

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(text);          //文本长度
        // ascent is negative, so subtracting half of ascent plus descent from the centre puts the
        // middle of the glyphs on the view's centre.
        float textHeight = textPaint.ascent() + textPaint.descent();      //文本高度的修正值

        canvas.drawText(text, viewWidth / 2 - textWidth / 2, viewHeight / 2 - textHeight / 2, textPaint);     //绘制文本在圆中心
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Fits the largest square centred in the view and insets it by strokeWidth; e.g. 200x100
        // with stroke 2 gives left 52, top 2, right 148, bottom 98.
        if(viewHeight > viewWidth){
            arcRect = new RectF(
                    strokeWidth,
                    viewHeight / 2 - viewWidth / 2 + strokeWidth,
                    viewWidth - strokeWidth,
                    viewHeight / 2 + viewWidth / 2 - strokeWidth);

        }else if(viewWidth > viewHeight){
            arcRect = new RectF(
                    viewWidth / 2 - viewHeight / 2 + strokeWidth,
                    strokeWidth,
                    viewWidth / 2 + viewHeight / 2 - strokeWidth,
                    viewHeight - strokeWidth);
        }
        else {
            arcRect = new RectF(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        }

        // The arc rectangle comes from the raw spec sizes, computed before the default measuring
        // runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
