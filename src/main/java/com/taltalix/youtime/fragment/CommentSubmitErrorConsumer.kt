/*
 * Error callback for comment submission; the Throwable is discarded silently.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

internal object CommentSubmitErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
