/*
 * Immutable pair of a times count and a type string, both required.
 */
package com.taltalix.youtime.data

data class Play(
    val times: Int,
    val type: String
)
