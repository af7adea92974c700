package com.taltalix.youtime.record.jiaozivideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Base of the old player variants PublicVideoJZVideo and MyJZVideoPlayerStandard, which no screen
 * shows (the app plays with cn.jzvd): only the members they override or call, under the names they
 * use; the hooks do nothing.
 */
public class JZVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    /** The bottom controls. */
    public View c0;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        i(context);
    }

    public void i(Context context) {
        c0 = new View(context);
        c0.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
    }

    public static void D() {
    }

    public void n() {
    }

    public void A() {
    }

    public void P() {
    }

    public void Q() {
    }

    public void R() {
    }

    public void o(int what, int extra) {
    }

    public void q(int what, int extra) {
    }

    public void t() {
    }

    public void u() {
    }

    public void v() {
    }

    public void w() {
    }

    public void x() {
    }

    public void y() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
