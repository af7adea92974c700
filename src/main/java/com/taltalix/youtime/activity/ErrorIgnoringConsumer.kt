/*
 * Throwable handler for RxJava subscriptions that discards every error it receives.
 */
package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
