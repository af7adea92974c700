/*
 * Receives avatar upload errors and does nothing with them.
 */
package com.taltalix.youtime.activity

import io.reactivex.functions.Consumer

object UploadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // 忽略上传失败
    }
}
