/*
 * Draws its text with a gold outline by keeping a second TextView, built from the same attributes
 * and styled with a stroked paint, and drawing it underneath the normal text. The hidden view
 * copies this view's layout params, text, measure specs and layout bounds, so both render the same
 * glyphs in the same place.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MyText extends androidx.appcompat.widget.AppCompatTextView  {
    /**
     * Built in the constructor from the same attrs, so the font size, typeface and padding match
     * the visible text; it is never added as a child and is drawn only from onDraw.
     */
    private TextView overlayTextView = null;

    public MyText(Context context) {
        this(context, null);
    }

    public MyText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化用于描边的TextView
        overlayTextView = new TextView(context, attrs, defStyleAttr);

    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        overlayTextView.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    public void applyStrokeStyle() {
        //给TextView内容加上描边
        TextPaint overlayRunPaint = overlayTextView.getPaint();
        overlayRunPaint.setStrokeWidth(2);
        overlayRunPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        overlayTextView.setTextColor(Color.parseColor("#D0941A"));
        overlayTextView.setGravity(getGravity());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Reapplied on every draw so the gravity follows any change made since the last frame.
        applyStrokeStyle();

        // Drawn first so the normal fill covers the inner half of the stroke and leaves only the
        // outer edge visible.
        overlayTextView.draw(canvas);

        super.onDraw(canvas);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        overlayTextView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果内容变化了，则更新描边TextView的内容
        CharSequence overlayText = overlayTextView.getText();
        if (overlayText == null || !overlayText.equals(getText())) {
            overlayTextView.setText(getText());
            // Redraws so the outline shows the new text.
            postInvalidate();

        }
        overlayTextView.measure(widthMeasureSpec, heightMeasureSpec);


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
