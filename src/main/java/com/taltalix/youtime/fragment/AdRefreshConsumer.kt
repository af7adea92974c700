/*
 * Receives the ad info emitted by an ad refresh and discards it, through one shared instance.
 */
package com.taltalix.youtime.fragment

import com.taltalix.youtime.data.AdInfo
import io.reactivex.functions.Consumer

internal class AdRefreshConsumer : Consumer<AdInfo> {
    override fun accept(adInfo: AdInfo) {}
    companion object {
        val instance = AdRefreshConsumer()
    }
}
