/*
 * Holds a nullable VideoInfo list, a next integer defaulting to zero, and a topic.
 */
package com.taltalix.youtime.data

data class KeyBean(
    val items: ArrayList<VideoInfo>?,
    val next: Int = 0,
    val topic: like

)
