/*
 * Singleton Consumer whose accept takes a non-null Throwable and returns Unit at once.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

// 忽略错误，不做任何处理
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Unit
}
