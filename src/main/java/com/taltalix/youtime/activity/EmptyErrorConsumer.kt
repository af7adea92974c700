package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

/**
 * Drops every error it receives. Being stateless, one shared instance serves all callers.
 */
internal class EmptyErrorConsumer<T> : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
    }

    companion object {
        val instance = EmptyErrorConsumer<Any>()
    }
}
