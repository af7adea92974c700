/*
 * Error callback that swallows any Throwable it receives, doing nothing.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

internal object ButtonErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
