/*
 * A Serializable pairing of a VideoInfo ArrayList with a total count that is stored separately.
 */
package com.taltalix.youtime.data

import java.io.Serializable
import java.util.ArrayList

data class topic_1 (
    val items: ArrayList<VideoInfo>,
    val total: Int
): Serializable
