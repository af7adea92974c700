/*
 * Holds an ad's link, logo, title and content, all defaulting to empty strings.
 */
package com.taltalix.youtime.data

data class AdInfo(
    val link: String="",
    val logo: String="",
    val title: String="",
    val content: String=""
)
