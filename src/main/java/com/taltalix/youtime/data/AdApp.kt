/*
 * Holds an app ad's title, description, icon and link, each nullable.
 */
package com.taltalix.youtime.data

data class AdApp(
    val description: String?,
    val icon: String?,
    val link: String?,
    val title: String?
)
