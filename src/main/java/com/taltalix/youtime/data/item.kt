/*
 * A Serializable record in which every field except id has a default value.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class item (
    val thumbnail: String = "",
    val title: String = "",
    val videos: Int = 0,
    val views: Int = 0,
    val id: String
): Serializable
