/*
 * Serializable data holder with a nullable recommend list and three string fields defaulting to
 * empty.
 */
package com.taltalix.youtime.message

import com.taltalix.youtime.data.FollowItemBean
import java.io.Serializable

data class MessageListBean(
    val recommend: ArrayList<FollowItemBean>?,
    var fans: String = "",
    var user_msg: String = "",
    var official_msg: String = "",
) : Serializable
