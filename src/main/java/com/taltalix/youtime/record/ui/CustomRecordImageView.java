/*
 * A record button: startRecordAnim shrinks it to 80% about its centre and back, endlessly, until
 * stopRecordAnim clears the animation.
 */
package com.taltalix.youtime.record.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The record button: it pulses while a part is being recorded.
 */
public class CustomRecordImageView extends AppCompatImageView {

    public CustomRecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRecordAnim() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each shrink or grow lasts 500 ms. REVERSE makes alternate cycles grow back, and INFINITE
        // repeats them until clearAnimation.
        pulse.setDuration(500);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public void stopRecordAnim() {
        clearAnimation();
    }
}
