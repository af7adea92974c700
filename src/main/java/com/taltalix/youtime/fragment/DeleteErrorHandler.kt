/*
 * A single shared RxJava error consumer that discards every throwable it receives.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

// 删除视频请求出错时忽略错误
object DeleteErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
