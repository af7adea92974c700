/*
 * Serializable page holding a nullable list of UserMsgItemBean rows plus next.
 */
package com.taltalix.youtime.message

import java.io.Serializable

data class UserMsgListBean(
    val items: ArrayList<UserMsgItemBean>?,
    var next: Int = 0,
) : Serializable
