/*
 * Serializable data holder for one list row; the RVDelegate in both message activities is typed on
 * it.
 */
package com.taltalix.youtime.message

import java.io.Serializable

data class UserMsgItemBean(
    var type: String = "",
    var title: String = "",
    val publish_time: String = "",
    var item_id: String = "",
    val thumbnail: String = "",
    var target_uid: String = "",
    var target_avatar: String = "",
) : Serializable
