/*
 * Pauses or resumes the shared Jzvd player on a UserInfoEvent: resId 1 resumes, and any other
 * value, such as 0, pauses.
 */
package com.taltalix.youtime.fragment

import cn.jzvd.Jzvd

import com.taltalix.youtime.event.UserInfoEvent

import io.reactivex.functions.Consumer

object UserInfoEventPlaybackHandler : Consumer<UserInfoEvent> {
    override fun accept(userInfoEvent: UserInfoEvent) {
        if (userInfoEvent.resId != 1) Jzvd.goOnPlayOnPause()
        else Jzvd.goOnPlayOnResume()
    }
}
