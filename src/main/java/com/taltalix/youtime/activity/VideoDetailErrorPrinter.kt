/*
 * Prints the stack trace of a failed video-detail request.
 */
package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

internal object VideoDetailErrorPrinter : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }

}
