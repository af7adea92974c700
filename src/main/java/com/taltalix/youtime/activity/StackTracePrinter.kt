/*
 * Prints the stack trace of any Throwable it receives, as an RxJava error consumer.
 */
package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

internal object StackTracePrinter : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }

}
