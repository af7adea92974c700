/*
 * One comment with its counts and author; author has no default and, when non-null, must itself be
 * Serializable for serialization to succeed.
 */
package com.taltalix.youtime.data

import java.io.Serializable

data class CommentItem(
    var likes: Int = 0,
    val cid: String = "",
    val content: String = "",
    val author: Author?,
    val publish_time: String = "",
    var comment_number: Int = 0,
    var like: Int = 0
) : Serializable
