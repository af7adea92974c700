/*
 * Error callback that swallows any Throwable it is given.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

internal object ShareErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
