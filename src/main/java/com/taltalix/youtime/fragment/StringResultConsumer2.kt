package com.taltalix.youtime.fragment

import io.reactivex.functions.Consumer

/**
 * Accepts a String result and does nothing with it at all.
 */
internal object StringResultConsumer2 : Consumer<String> {
  override fun accept(t: String) {
  }
}
