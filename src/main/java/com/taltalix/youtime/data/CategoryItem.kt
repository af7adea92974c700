/*
 * Groups a titled list of VideoInfo entries, where the list may be null.
 */
package com.taltalix.youtime.data

data class CategoryItem(val id: String = "", val params: String = "", val title: String = "",val items: List<VideoInfo>?)
