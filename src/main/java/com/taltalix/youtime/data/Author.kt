/*
 * Holds one user's profile fields, each with a default, so an instance can be built with no
 * arguments.
 */
package com.taltalix.youtime.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Author(
    val uid: String = "",
    val avatar: String = "",
    val following: Int = 0,
    val profile: String = "",
    val nickname: String = "",
    val utype: Int = 0,
    val vip: Int = 0,
    val follower: Int = 0,
    val posts: Int = 0,
    val sexual: Int = 0,
    val status: Int = 0,
    var ytb_ch: String = "",
    var is_follower:Int = 0

) : Serializable
