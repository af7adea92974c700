/*
 * Pauses or resumes the shared Jzvd player on a HomePageEvent: resId 1 resumes, and any other
 * value, such as 0, pauses.
 */
package com.taltalix.youtime.fragment

import cn.jzvd.Jzvd

import com.taltalix.youtime.event.HomePageEvent

import io.reactivex.functions.Consumer

object HomePageEventPlaybackHandler : Consumer<HomePageEvent> {
    override fun accept(homePageEvent: HomePageEvent) {
        if (homePageEvent.resId != 1) Jzvd.goOnPlayOnPause()
        else Jzvd.goOnPlayOnResume()
    }
}
