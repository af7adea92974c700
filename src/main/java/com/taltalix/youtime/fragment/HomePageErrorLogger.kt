/*
 * Error callback that prints the throwable's message to standard output, or the text null.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

object HomePageErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        println(" error msg = ${throwable?.message} ")
    }
}
