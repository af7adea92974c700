/*
 * Describes one video entry. Author has no default, so every caller must pass it, even as null.
 */
package com.taltalix.youtime.data

import androidx.annotation.Keep

@Keep
data class BannerItem(
    val duration: Int = 0,
    val thumbnail: String = "",
    val video_url: String = "",
    val author: Author?,
    val id: String = "",
    val title: String = "",
    val views: Int = 0,
    val video_id: String = ""
)
