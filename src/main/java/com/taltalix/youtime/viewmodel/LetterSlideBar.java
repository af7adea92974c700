package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical A-Z index: the letters share the height evenly, the shown letter is highlighted, and
 * touching or dragging over a letter shows it and reports it once per change.
 */
public class LetterSlideBar extends View {
    public interface OnTouchLetterChangeListener {
        void onTouchLetterChange(String s);
    }

    private List<String> letters = new ArrayList<>();
    private String showLetter;
    private OnTouchLetterChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setLetters(ArrayList<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setShowLetter(String showLetter) {
        this.showLetter = showLetter;
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) Math.max(1, letters.size());
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(letters.get(i).equals(showLetter) ? 0xffff2d55 : 0xff777777);
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && !letters.isEmpty()) {
            // The letter whose share of the height holds the finger; above or below the bar gives the end letters.
            int index = (int) (event.getY() / getHeight() * letters.size());
            String letter = letters.get(Math.max(0, Math.min(letters.size() - 1, index)));
            if (!letter.equals(showLetter)) {
                setShowLetter(letter);
                if (listener != null) {
                    listener.onTouchLetterChange(letter);
                }
            }
        }
        return true;
    }
}
