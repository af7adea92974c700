/*
 * Holds a user's account record as one Serializable value.
 */
package com.taltalix.youtime.data

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments. Only follower, avatar, coin,
 * ytb_ch and is_follower are var and can change in place; the rest need copy.
 */
data class UserInfo(
    val uid: String="",
    var follower: Int = 0,
    val following: Int = 0,
    val email: String = "",
    val password:String = "",
    val profile:String = "",
    val nickname: String = "",
    val utype: Int = 0,
    var avatar: String = "",
    val posts: Int = 0,
    val sexual: Int = 0,
    val status: Int = 0,
    val birthday: String = "",
    val google_email: String = "",
    val phone: String = "",
    val verify_fb: Boolean = false,
    val sign_day: Int = 0,
    val sign_in: Boolean = false,
    val token: String = "",
    var coin: Int = 0,
    var ytb_ch: String = "",
    var is_follower: Int = 0
) : Serializable
