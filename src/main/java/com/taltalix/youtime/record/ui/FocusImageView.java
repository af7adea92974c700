/*
 * A focus marker: startFocus centres the view on a point, clears any tint, shows it and schedules
 * hiding after 3 s. An outcome call then tints it green or red and brings the hiding forward to 1
 * s. The single hide runnable is removed before each post, so only the latest timer hides the
 * marker.
 */
package com.taltalix.youtime.record.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus mark: shown centred on the tapped point, tinted green or red by the outcome, then
 * hidden.
 */
public class FocusImageView extends AppCompatImageView {

    private final Runnable hide = () -> setVisibility(View.INVISIBLE);

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFocus(Point point) {
        // Offsets by half the view's size so the point lands at the marker's centre; a 60 px wide
        // marker at x 200 goes to 170.
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        clearColorFilter();
        setVisibility(View.VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 3000);
    }

    public void onFocusSuccess() {
        showOutcome(Color.GREEN);
    }

    public void onFocusFailed() {
        showOutcome(Color.RED);
    }

    private void showOutcome(int color) {
        setColorFilter(color);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
