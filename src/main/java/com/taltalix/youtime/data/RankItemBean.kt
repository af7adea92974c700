/*
 * Serializable ranking entry whose uid, avatar and coin strings are mutable, with rank defaulting
 * to one.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class RankItemBean(
    var uid: String = "",
    var avatar: String = "",
    val nickname: String = "",
    var coin: String = "",
    val rank: Int = 1
) : Serializable
