/*
 * Singleton RxJava error consumer whose accept drops the throwable without any action.
 */
package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

internal object ErrorSilencingConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) { }
}
