/*
 * Groups ad settings: a splash number defaulting to zero, plus nullable feed and play AppAdFre
 * entries.
 */
package com.taltalix.youtime.data

data class AppAdSwitch(
    val splash: Int=0,
    val feed: AppAdFre?,
    val play: AppAdFre?
)
