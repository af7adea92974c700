/*
 * Immutable link and content strings, each defaulting to empty when not supplied.
 */
package com.taltalix.youtime.data

data class ShareInfo(
    val link: String = "",
    val content: String = ""
)
