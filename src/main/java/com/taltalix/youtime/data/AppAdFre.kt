/*
 * Pairs an ad type string with a count, defaulting to empty and zero.
 */
package com.taltalix.youtime.data

data class AppAdFre(
    val type: String = "",
    val times: Int = 0
)
