/*
 * RxJava error consumer that accepts any Throwable, even null, and does nothing.
 */
package com.taltalix.youtime

import io.reactivex.functions.Consumer

internal object ExAdIgnoreErrorConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) = Unit
}
