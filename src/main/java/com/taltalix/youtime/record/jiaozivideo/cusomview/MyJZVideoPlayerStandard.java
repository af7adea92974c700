/*
 * Variant of the standard player that also declares the PlayEndListener callback and the empty
 * PauseClickListener type, both of which PublicVideoJZVideo refers to. After init it sets c0's
 * bottom margin to 50dp, and it measures itself at the display size. P() turns looping on before
 * delegating and then drops the end listener. Unlike PublicVideoJZVideo, its onTouch returns
 * false, so touches continue to normal view processing.
 */
package com.taltalix.youtime.record.jiaozivideo.cusomview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.taltalix.youtime.record.jiaozivideo.JZVideoPlayer;
import com.taltalix.youtime.record.jiaozivideo.JZVideoPlayerStandard;
import com.taltalix.youtime.record.jiaozivideo.MediaPlayerHolder;
import com.taltalix.youtime.utils.DisplayUtils;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard{
    private boolean prepared = false;
    private boolean muted = false;
    public interface PauseClickListener {
    }

    // 回调接口
    public interface PlayEndListener {
        void onPlayEnd();
    }

    /**
     * Notified after t(). P() resets it to null, after which t() notifies nobody.
     */
    private PlayEndListener completionListener;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void i(Context context) {
        super.i(context);
        adjustControlMargin();
    }

    public void adjustControlMargin() {
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) c0.getLayoutParams();

        // The cast requires c0 to be in a RelativeLayout. The bottom margin is 50dp converted to
        // pixels, which lifts c0 by that amount from the edge it is laid out against.
        lp.setMargins(0, 0, 0, DisplayUtils.dp2px(50.0F));
        // Reassigning the params requests a new layout so the changed margin takes effect.
        c0.setLayoutParams(lp);
    }

    /**
     * While true, A() calls the static JZVideoPlayer.D() before super.A().
     */
    public void setOnPrepared(boolean prepared) {
        this.prepared = prepared;
    }
    public void setHandlerClickVideoPauseListener(MyJZVideoPlayerStandard.PauseClickListener pauseClickListener) {
    }
    @Override
    public void A() {
        try {
            if (muted) {
                MediaPlayer player = MediaPlayerHolder.getInstance().mediaPlayer;
                if (player != null) player.setVolume(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (prepared) JZVideoPlayer.D();
        super.A();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // receives it; super.onTouch is not called here.
        return false;
    }

    /**
     * 获取本控件显示窗体的画面尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The parent's specs are discarded; both dimensions become EXACTLY the display's pixel
        // size, e.g. 1080 by 2340.
        int mode = View.MeasureSpec.EXACTLY;
        width = View.MeasureSpec.makeMeasureSpec(width, mode);
        height = View.MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(width, height);
    }

    @Override
    public void P() {
        // Set before super.P() so the superclass's P() already runs with looping enabled.
        setNeedLoop(true);
        super.P();

        // Cleared after super.P(), so if super.P() leads to t(), the old listener is still called;
        // later t() calls find null.
        completionListener = null;
    }

    @Override
    public void Q() {
        super.Q();
    }

    @Override
    public void R() {
        super.R();
    }

    @Override
    public void o(int widthRatio, int heightRatio) {
        super.o(widthRatio, heightRatio);
    }

    @Override
    public void q(int stateType, int playState) {
        super.q(stateType, playState);
    }

    @Override
    public void t() {
        // super.t() completes before onPlayEnd is invoked, and a null listener is skipped.
        super.t();
        if (completionListener != null) {
            completionListener.onPlayEnd();
        }
    }

    @Override
    public void u() {
        super.u();
    }

    @Override
    public void v() {
        super.v();
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    public void y() {
        super.y();
    }

}
