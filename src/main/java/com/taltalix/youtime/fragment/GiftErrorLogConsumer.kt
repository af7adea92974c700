/*
 * Error consumer for gift requests that prints the throwable's message, printing null when absent.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

object GiftErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        println(" error msg = ${throwable.message} ")
    }
}
