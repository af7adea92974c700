/*
 * Error consumer for gift requests that swallows every throwable, including a null one.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

object GiftIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) = Unit
}
