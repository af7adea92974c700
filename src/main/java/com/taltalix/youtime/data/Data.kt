/*
 * Groups a feed, a play value and a splash number, all required.
 */
package com.taltalix.youtime.data

data class Data(
    val feed: Feed,
    val play: Play,
    val splash: Int
)
