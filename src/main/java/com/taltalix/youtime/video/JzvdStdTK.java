package com.taltalix.youtime.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of a feed video (fragment_video): the standard JiaoZi player, whose controls
 * VideoFragment shows, hides and reads.
 */
public class JzvdStdTK extends JzvdStd {
    public JzvdStdTK(Context context) {
        super(context);
    }

    public JzvdStdTK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
