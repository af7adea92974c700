/*
 * Wraps a nullable list of videos and an Int next that defaults to 0.
 */
package com.taltalix.youtime.data

import java.util.ArrayList

data class VideoList(val items: ArrayList<VideoInfo>?,val next: Int=0)
