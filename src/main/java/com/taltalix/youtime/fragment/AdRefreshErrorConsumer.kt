/*
 * Takes a failed ad refresh's Throwable and drops it, through one shared instance.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

internal class AdRefreshErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
    companion object {
        val instance = AdRefreshErrorConsumer()
    }
}
