/*
 * Error callback that accepts any Throwable and discards it without logging or rethrowing.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

internal object AddCoinsErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
