/*
 * Completion callback that prints a fixed "completed" line to standard output.
 */
package com.taltalix.youtime.fragment

import io.reactivex.functions.Action

object CompleteLogger : Action {
    override fun run() {
        println(" completed ")
    }
}
