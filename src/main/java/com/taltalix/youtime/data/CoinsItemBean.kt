/*
 * One coin record linking an item and another user to an operation and a coin amount; every field
 * defaults to empty or zero.
 */
package com.taltalix.youtime.data

data class CoinsItemBean(
    var title: String = "",
    val thumbnail: String = "",
    val item_id: String = "",
    var to_nickname: String = "",
    val to_time: String = "",
    val to_user_id: String = "",
    val oper: String = "",
    var coin: Int = 0
)
