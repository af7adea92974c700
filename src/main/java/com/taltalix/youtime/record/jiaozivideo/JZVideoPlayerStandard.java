package com.taltalix.youtime.record.jiaozivideo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The standard variant of JZVideoPlayer (see there): whether playback starts over at its end.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    protected boolean needLoop;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }
}
