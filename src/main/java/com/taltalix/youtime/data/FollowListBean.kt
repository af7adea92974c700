/*
 * A follow list whose items may be null, with next, follower and following counts defaulting to 0.
 */
package com.taltalix.youtime.data

import java.io.Serializable
import java.util.ArrayList

data class FollowListBean(
    val items: ArrayList<FollowItemBean>?,
    var next: Int = 0,
    var follower: Int = 0,
    var following: Int = 0
) : Serializable
