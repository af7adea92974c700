package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

/**
 * Accepts a Throwable and does nothing, so the error is dropped.
 */
internal object SilentErrorHandler2 : Consumer<Throwable> {
  override fun accept(t: Throwable) {
  }
}
