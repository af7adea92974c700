/*
 * Serializable pair of a next integer and a non-null topic list, both required.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class Topic_ListInfo(
    val next: Int,
    val topics: ArrayList<topic>
) : Serializable
