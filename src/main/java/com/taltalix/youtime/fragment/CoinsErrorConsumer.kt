/*
 * Takes a failed coin-update event's Throwable and drops it, through one shared instance.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

internal class CoinsErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
    companion object {
        val instance = CoinsErrorConsumer()
    }
}
