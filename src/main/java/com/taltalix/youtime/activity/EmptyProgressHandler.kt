/*
 * Ignores every upload progress update, and the companion holds one shared instance for any caller
 * that needs a handler.
 */
package com.taltalix.youtime.activity

import com.qiniu.android.storage.UpProgressHandler

internal class EmptyProgressHandler : UpProgressHandler {
    override fun progress(key: String?, percent: Double) {
    }

    companion object {
        val instance = EmptyProgressHandler()
    }
}
