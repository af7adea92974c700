/*
 * An EditText that clears its hint while focused and restores the hint it had at construction when
 * focus leaves.
 */
package com.taltalix.youtime.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class YEditText extends EditText {

    /**
     * Captured once in the constructors, so a hint set later with setHint is replaced by this one
     * the next time focus leaves.
     */
    private String originalHint;

    public YEditText(Context context) {
        super(context);
        saveHint();
    }

    public YEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        saveHint();
    }

    private void saveHint() {
        CharSequence hint = this.getHint();
        originalHint = hint == null ? null : hint.toString();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            this.setHint("");
        } else {
            this.setHint(originalHint);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
}
