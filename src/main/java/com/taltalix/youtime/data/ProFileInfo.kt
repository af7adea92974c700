/*
 * Immutable youtube and bio strings, both defaulting to empty when not supplied.
 */
package com.taltalix.youtime.data

data class ProFileInfo(
    val youtube: String = "",//非空校验
    val bio: String = ""
)
