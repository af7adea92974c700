package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

/**
 * Drops every error it receives, but still keeps RxJava from routing them to its global handler.
 * Being stateless, one shared instance serves all callers.
 */
internal object EmptyErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
    }
}
