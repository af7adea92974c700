/*
 * Draws a block of text over a background drawable whose intrinsic size fixes the sticker's width
 * and height. Setters store the text, colour, alignment, font sizes and an optional inner text
 * rectangle. fitTextToBounds then shrinks the font in 2-pixel steps until the wrapped text fits
 * that rectangle's height, cutting the text with an ellipsis if even the minimum size is too tall,
 * and builds the StaticLayout that draw uses. draw renders the background and then that layout
 * under the sticker matrix, so fitTextToBounds has to run after the text is set and before the
 * first draw.
 */
package com.taltalix.youtime.shortvideo.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.youtime.youtime.R;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint textPaint;
    private final Rect drawBounds;
    private final Rect textBounds;
    private Drawable drawable;
    private String text;
    private float lineSpacingMultiplier = 1.0F;
    private float lineSpacingExtra = 0.0F;
    private Layout.Alignment alignment;
    private StaticLayout layout;
    private float minTextSize;
    private float textSize;

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        // Without a drawable the sticker falls back to a transparent background resource, whose
        // intrinsic size becomes the sticker size used just below.
        if (drawable == null) {
            this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(1);
        this.drawBounds = new Rect(0, 0, this.getWidth(), this.getHeight2());
        this.textBounds = new Rect(0, 0, this.getWidth(), this.getHeight2());
        // Defaults are a 32sp starting size and a 6sp floor; with a scaledDensity of 2 these
        // become 64px and 12px.
        this.minTextSize = this.spToPx(6.0F);
        this.textSize = this.spToPx(32.0F);
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textPaint.setTextSize(this.textSize);
    }

    private float spToPx(float sp) {
        return sp * this.context.getResources().getDisplayMetrics().scaledDensity;
    }

    public TextSticker setDrawable(Drawable drawable, Rect realBounds) {
        this.drawable = drawable;
        this.drawBounds.set(0, 0, this.getWidth(), this.getHeight2());
        // A null realBounds lets the text use the whole drawable; otherwise the text is confined
        // to the given rectangle, whose coordinates are copied.
        if (realBounds == null) {
            this.textBounds.set(0, 0, this.getWidth(), this.getHeight2());
        } else {
            this.textBounds.set(realBounds.left, realBounds.top, realBounds.right, realBounds.bottom);
        }
        return this;
    }

    /**
     * The converted pixel size becomes the starting point for the next fitTextToBounds.
     */
    public TextSticker setTextSizeSp(float size) {
        this.textPaint.setTextSize(this.spToPx(size));
        this.textSize = this.textPaint.getTextSize();
        return this;
    }

    public TextSticker setMinTextSizeSp(float size) {
        this.minTextSize = this.spToPx(size);
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public TextSticker setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTextColor(int color) {
        this.textPaint.setColor(color);
        return this;
    }

    public TextSticker fitTextToBounds() {
        float y = (float) this.textBounds.height();
        int availableWidth = this.textBounds.width();
        String text = this.getText();
        // Empty text or a zero-sized text area returns without building the layout.
        if (text != null && text.length() > 0 && y > 0.0F && (float) availableWidth > 0.0F) {
            float startValue = this.textSize;
            if (startValue <= 0.0F) {
                return this;
            } else {
                float targetSize = startValue;
                int textHeight = this.measureTextHeight(text, availableWidth, startValue);

                // Example: starting at 64px with a 12px floor and a 100px-tall area, if the text
                // measures 150px the loop tries 62, 60 and so on until the height fits or the
                // floor is reached. Math.max clamps the last step so the size never drops below
                // the floor.
                while (textHeight > (int) y && targetSize > this.minTextSize) {
                    targetSize = Math.max(targetSize - 2.0F, this.minTextSize);
                    textHeight = this.measureTextHeight(text, availableWidth, targetSize);
                }

                // The exact equality holds because the clamp returns minTextSize itself.
                if (targetSize == this.minTextSize && (float) textHeight > y) {
                    TextPaint textPaint = new TextPaint(this.textPaint);
                    textPaint.setTextSize(targetSize);
                    StaticLayout staticLayout = new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                    if (staticLayout.getLineCount() > 0) {
                        // getLineForVertical gives the line at the area's bottom edge, and the
                        // line before it is taken as the last one to keep. If that index is
                        // negative, no truncation happens.
                        int lastLine = staticLayout.getLineForVertical((int) y) - 1;
                        if (lastLine >= 0) {
                            int start = staticLayout.getLineStart(lastLine);
                            int end = staticLayout.getLineEnd(lastLine);
                            float lineWidth = staticLayout.getLineWidth(lastLine);
                            float ellipseWidth = textPaint.measureText("…");

                            // Characters are dropped from the line end one at a time, with a new
                            // measurement each time, until the line plus the ellipsis fits the
                            // width. The stored text is then permanently replaced by the prefix up
                            // to that point followed by the ellipsis.
                            while ((float) availableWidth < lineWidth + ellipseWidth) {
                                --end;
                                lineWidth = textPaint.measureText(text.subSequence(start, end + 1).toString());
                            }

                            this.setText(text.subSequence(0, end) + "…");
                        }
                    }
                }

                // measureTextHeight leaves the paint at the last size it tried, so the chosen size
                // is set again. The final layout uses the configured alignment rather than
                // ALIGN_NORMAL.
                this.textPaint.setTextSize(targetSize);
                this.layout = new StaticLayout(this.text, this.textPaint, this.textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
                return this;
            }
        } else {
            return this;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix matrix = this.getMatrix();
        canvas.save();
        canvas.concat(matrix);
        if (this.drawable != null) {
            this.drawable.setBounds(this.drawBounds);
            this.drawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        // A text area as wide as the drawable is treated as the whole drawable, so the layout is
        // centred in the full height at x 0; for example, a height of 300 and a layout of 100 give
        // a shift of 100. Otherwise the layout is moved to the area's left edge and centred within
        // the area's height.
        if (this.textBounds.width() == this.getWidth()) {
            canvas.translate(0.0F, (float) (this.getHeight2() / 2 - this.layout.getHeight() / 2));
        } else {
            canvas.translate((float) this.textBounds.left, (float) (this.textBounds.top + this.textBounds.height() / 2 - this.layout.getHeight() / 2));
        }

        this.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // Returns the intrinsic size of the background; Drawable reports -1 when it has none.
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight2() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * Sets textPaint to the given size as a side effect; the returned height includes font
     * padding.
     */
    protected int measureTextHeight(CharSequence text, int width, float textSize) {
        this.textPaint.setTextSize(textSize);
        StaticLayout staticLayout = new StaticLayout(text, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
        return staticLayout.getHeight();
    }
}
