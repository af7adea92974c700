/*
 * Describes one video as a Serializable value.
 */
package com.taltalix.youtime.data

import java.io.Serializable

/**
 * author has no default and must be passed, even as null. views and likes are strings that default
 * to "0".
 */
data class VideoInfo(
    val duration: Int=0,
    val thumbnail: String="",
    val video_url: String ="",
    val author: Author?,
    val height:Int=0,
    val width:Int=0,
    val title: String="",
    val views: String="0",
    val likes: String="0",
    val video_id:String="",
    val audit_msg:String="",
    val audit:String="",
    var comments: String="",
    val has_gift:Int=0,
    val paid:Int=0) : Serializable
