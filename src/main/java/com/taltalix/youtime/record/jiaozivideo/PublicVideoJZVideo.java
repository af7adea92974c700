/*
 * Customizes the standard player for full-display playback. After init it sets the c0 control's
 * bottom margin to minus 10dp, and it consumes every touch without running the superclass's touch
 * handling. It also measures itself at the display size whatever its parent allows. A() can call
 * the static JZVideoPlayer.D() before delegating, and t() notifies an end-of-play listener after
 * delegating.
 */
package com.taltalix.youtime.record.jiaozivideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.taltalix.youtime.record.jiaozivideo.cusomview.MyJZVideoPlayerStandard;
import com.taltalix.youtime.utils.DisplayUtils;

public class PublicVideoJZVideo extends JZVideoPlayerStandard{
    private boolean prepared = false;
    private boolean muted = false;

    private MyJZVideoPlayerStandard.PlayEndListener completionListener;

    public PublicVideoJZVideo(Context context) {
        super(context);
    }

    public PublicVideoJZVideo(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void i(Context context) {
        super.i(context);
        adjustControlMargin();
    }

    /**
     * The cast requires c0 to sit in a RelativeLayout, or it throws ClassCastException. Left, top
     * and right margins are zeroed, and the bottom margin becomes dp2px(-10), a negative margin of
     * 10dp in pixels.
     */
    private void adjustControlMargin() {
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) c0.getLayoutParams();

        lp.setMargins(0, 0, 0, DisplayUtils.dp2px(-10.0F));
        // Setting the params again makes the view request a new layout; only changing lp would not
        // re-lay c0 out.
        c0.setLayoutParams(lp);
    }

    /**
     * Read by A(): while true, A() calls JZVideoPlayer.D() before the superclass's A().
     */
    public void setOnPrepared(boolean prepared) {
        this.prepared = prepared;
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

    /**
     * Returning true marks the event handled, so neither super.onTouch nor the view's own
     * onTouchEvent sees it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 拦截父类触摸处理
        return true;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取屏幕尺寸
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The incoming measure specs are ignored, so on a 1080x2340 display this view measures
        // exactly 1080x2340 even inside a smaller parent.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        // 以全屏尺寸进行测量
        int width = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }


    @Override
    public void P() {
        super.P();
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
    public void o(int state, int startType) {
        super.o(state, startType);
    }

    @Override
    public void q(int stateType, int playState) {
        super.q(stateType, playState);
    }

    @Override
    public void t() {
        // The listener fires only after super.t() has returned, and only if one has been assigned.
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

    public void setHandlerClickVideoPauseListener(MyJZVideoPlayerStandard.PauseClickListener listener) {
    }

}
