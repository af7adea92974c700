package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

/**
 * Drops errors silently, but still keeps RxJava from routing them to its global handler.
 */
internal object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t1: Throwable) {}

}
