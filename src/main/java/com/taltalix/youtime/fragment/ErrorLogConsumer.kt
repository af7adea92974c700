/*
 * Prints the throwable's message to standard output; a missing message prints as null.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

// 仅打印日志
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        println(" error msg = ${throwable.message} ")
    }
}
