/*
 * Runnable whose run body is empty, so invoking it has no effect.
 */
package com.taltalix.youtime.fragment

object EmptyRunnable : Runnable {
    override fun run() {
    }
}
