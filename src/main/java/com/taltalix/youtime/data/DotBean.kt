/*
 * Pairs an info text with a flag that defaults to true.
 */
package com.taltalix.youtime.data

data class DotBean(
    var info: String = "",
    var rede: Boolean = true
)
