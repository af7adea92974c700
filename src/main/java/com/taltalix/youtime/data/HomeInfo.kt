/*
 * Immutable pair of banner and category lists, either of which may be null.
 */
package com.taltalix.youtime.data

data class HomeInfo(
    val banner: List<BannerItem>?,
    val category: List<CategoryItem>?

)
