/*
 * Wraps a nullable list of GiftBean items in one Serializable object.
 */
package com.taltalix.youtime.data

import com.taltalix.youtime.video.livelayout.bean.GiftBean

import java.io.Serializable
import java.util.ArrayList

data class CoinItemHistoryListBean(
    val items : ArrayList<GiftBean>?
): Serializable
