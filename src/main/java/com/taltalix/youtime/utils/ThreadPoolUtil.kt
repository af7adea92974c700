/*
 * Submits a Runnable to a new single-thread executor on each call and returns that executor,
 * leaving shutdown to the caller.
 */
package com.taltalix.youtime.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPoolUtil {
    fun executeSingleThreadPool(runnable: Runnable): ExecutorService {
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.submit(runnable)
        return executorService
    }
}
