/*
 * Error consumer with an empty body, so any throwable is dropped without output.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

object SilentErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
