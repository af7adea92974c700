/*
 * RxJava completion action for gift requests that just prints a fixed line.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Action

object GiftCompletionLogConsumer : Action {
    override fun run() {
        println(" completed ")
    }
}
