/*
 * A feed setting made of a times count and a type string.
 */
package com.taltalix.youtime.data

data class Feed(
    val times: Int,
    val type: String
)
