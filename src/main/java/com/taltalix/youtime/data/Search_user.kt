/*
 * Wraps a FollowItemBean list that is non-null and must be supplied at construction.
 */
package com.taltalix.youtime.data

data class Search_user(
    val items: ArrayList<FollowItemBean>

)
