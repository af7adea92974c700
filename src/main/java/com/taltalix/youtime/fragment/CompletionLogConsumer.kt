/*
 * RxJava completion action that only prints a fixed line to standard output.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Action

object CompletionLogConsumer : Action {
    override fun run() {
        println(" completed ")
    }
}
