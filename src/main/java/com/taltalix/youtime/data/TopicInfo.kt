/*
 * Serializable holder of an optional item list, null by default, plus a required total.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class TopicInfo(
    val items: ArrayList<item>? = null,
    val total: Int

) : Serializable
