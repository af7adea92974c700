package com.taltalix.youtime.video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine of the feed player (VideoFragment): JiaoZi's MediaPlayer engine, which sends
 * the data source's headers and loops when the source asks for it.
 */
public class JZMediaExo extends JZMediaSystem {
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
