/*
 * Callbacks reporting the start, progress and end of a handled operation.
 */
package com.taltalix.youtime.utils

interface OnHandleListener {
    fun onBegin()
    /**
     * current：当前进度
     * average：平均
     */
    fun onProgress(current: Int, average: Int)

    /**
     * 处理结束
     */
    fun onEnd(result: Int, message: String)
}
