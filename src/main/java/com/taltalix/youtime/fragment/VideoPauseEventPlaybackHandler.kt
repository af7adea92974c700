/*
 * Pauses the shared Jzvd player when a VideoPauseEvent's resId is nonzero and resumes only for 0,
 * unlike the HomePage and UserInfo handlers, which resume on 1.
 */
package com.taltalix.youtime.fragment

import cn.jzvd.Jzvd

import com.taltalix.youtime.event.VideoPauseEvent

import io.reactivex.functions.Consumer

object VideoPauseEventPlaybackHandler : Consumer<VideoPauseEvent> {
    override fun accept(videoPauseEvent: VideoPauseEvent) {
        if (videoPauseEvent.resId != 0) Jzvd.goOnPlayOnPause()
        else Jzvd.goOnPlayOnResume()
    }
}
