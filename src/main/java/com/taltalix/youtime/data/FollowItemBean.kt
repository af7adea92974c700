/*
 * One user row in a follow list; only avatar is read-only.
 */
package com.taltalix.youtime.data

data class FollowItemBean(
    var uid: String = "",
    var nickname: String = "",
    var isFollowed: Int = 0, //0未关注  1已关注
    val avatar: String = ""
)
