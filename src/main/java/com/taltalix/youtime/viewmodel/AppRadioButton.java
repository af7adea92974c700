/*
 * Draws a red notification marker on top of the radio button after its normal rendering: a small
 * dot, or else a rounded red badge with a white count. Both markers share one Paint and a centre
 * point that every draw recomputes from the view size, so the marker follows the button's size.
 * Showing the dot takes precedence over the badge, and setShowSmallDot triggers the redraw for the
 * dot.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.taltalix.youtime.utils.UIUtils;

public class AppRadioButton extends AppCompatRadioButton {
    private boolean showSmallDot;//显示小红点
    private final int smallDotRadius = UIUtils.dp2px(5);//红点半径 
    private final int dotDiameter = UIUtils.dp2px(22);//大红点直径
    private Paint paint;//点，背景，文字画笔公用
    //点在中间的位置
    private float badgeCenterX;
    private float badgeCenterY;

    private boolean showBadge;//显示红点
    private String badgeText;//提示数值
    private final int badgeSpace = UIUtils.dp2px(0);
    private final int badgePaddingX = UIUtils.dp2px(4);
    private final int badgePaddingY = UIUtils.dp2px(3);
    private int badgeCornerRadius = UIUtils.dp2px(8);
    private final int badgeColor = Color.parseColor("#FF0000");

    public AppRadioButton(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(badgeColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shifting by getScrollX keeps the marker fixed on the visible button when its content is
        // scrolled horizontally.
        canvas.translate(getScrollX(), 0);
        // Integer halves put the centre half a diameter right of the middle; e.g. width 100 and
        // dotDiameter 22 gives 50 + 11 = 61. Vertically the centre sits half a diameter above the
        // middle, then 20px lower.
        badgeCenterX = getWidth() / 2 + dotDiameter / 2;
        badgeCenterY = getHeight() / 2 - dotDiameter / 2 + 20;
        if (showSmallDot) {
            canvas.drawCircle(badgeCenterX, badgeCenterY, smallDotRadius, paint);
        } else if (showBadge && !TextUtils.isEmpty(badgeText)) {

            // badgeText must parse as a decimal integer here, or parseInt throws; any value above
            // 99 is shown as "99+".
            if (Integer.parseInt(badgeText) > 99) {
                badgeText = "99+";
            }
            if (badgeText.length() == 1) {
                badgeCornerRadius = UIUtils.dp2px(6);
            }

            // Reset to red because the previous badge draw left the shared paint white.
            paint.setColor(badgeColor);
            paint.setTextSize(UIUtils.dp2px(12));
            float textWidth = paint.measureText(badgeText);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // top is negative and bottom positive, so the absolute value of their sum serves as an
            // approximate glyph height for the vertical padding.
            float textHeight = Math.abs(fontMetrics.top + fontMetrics.bottom);

            float badgeTop = badgeCenterY - textHeight / 2 - badgePaddingY;
            float width = UIUtils.dp2px(4);

            // The badge starts 4dp left of the centre and extends right by the text width plus two
            // horizontal paddings, so longer counts grow it rightward only.
            RectF rectF = new RectF(badgeCenterX - width, badgeTop,
                    badgeCenterX + textWidth + badgePaddingX * 2, badgeCenterY + textHeight / 2 + badgePaddingY);
            canvas.drawRoundRect(rectF, badgeCornerRadius, badgeCornerRadius, paint);
            paint.setColor(Color.parseColor("#ffffff"));


            // Subtracting the font's top and bottom offsets centres the glyphs between the rect's
            // top and bottom; the result is then raised by 1dp.
            float baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2 - UIUtils.dp2px(1);
            paint.setTextAlign(Paint.Align.CENTER);
            // The rect midpoint is ((cx - w) + (cx + textWidth + 2p)) / 2
            // = cx + textWidth/2 + p - w/2. With CENTER alignment the text is centred in the badge.
            canvas.drawText(badgeText, badgeCenterX + textWidth / 2 + badgePaddingX - UIUtils.dp2px(4) / 2, baseline, paint);
        }

    }

    /**
     * 设置是否显示小红点
     *
     * @param showSmallDot
     */
    public void setShowSmallDot(boolean showSmallDot) {
        this.showSmallDot = showSmallDot;
        // Requests a redraw so the dot appears or disappears at once.
        invalidate();
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AppRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
}
