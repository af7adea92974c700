/*
 * Serializable data event wrapping a nullable VideoInfo, compared by value.
 */
package com.taltalix.youtime.event

import com.taltalix.youtime.data.VideoInfo
import java.io.Serializable

data class VideoInfoEvent(val videoInfo: VideoInfo?) : Serializable
