/*
 * Serializable CoinsItemBean list with mutable total, next and type integers, each defaulting to
 * zero.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class MyCoinsListBean(
    val items: ArrayList<CoinsItemBean>?,
    var total: Int = 0,
    var next: Int = 0,
    var type: Int = 0
) : Serializable
