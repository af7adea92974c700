/*
 * Holds one authored content entry. Likes and like are var, so they can change after construction.
 */
package com.taltalix.youtime.data

data class CoinItem(
    var likes: Int = 0,
    val cid: String = "",
    val content: String = "",
    val author: Author?,
    val publish_time: String = "",
    var like: Int = 0

)
