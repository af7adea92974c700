/*
 * Serializable wrapper around a RankItemBean list that may be null, so readers must check it.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class RankingListBean(
    val rank: ArrayList<RankItemBean>?
) : Serializable
