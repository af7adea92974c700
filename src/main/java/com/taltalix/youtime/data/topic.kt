/*
 * A Serializable record that nests a topic_1 list of VideoInfo entries beside its own fields.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class topic (
    val items:topic_1,
    val thumbnail: String,
    val title: String,
    val videos: Int,
    val id: String
):Serializable
