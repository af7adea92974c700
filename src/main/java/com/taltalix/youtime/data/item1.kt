/*
 * A Serializable record close to item, but videos is a String here and only topic_id has no
 * default.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class item1 (
    val is_online: Int = 0,
    val rec: Int = 0,
    val thumbnail: String = "",
    val title: String = "",
    val videos: String = "",
    val topic_id: String
):Serializable
