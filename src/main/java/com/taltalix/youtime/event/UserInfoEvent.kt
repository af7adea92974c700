/*
 * Serializable event pairing a nullable VideoInfo with a mutable Int resId.
 */
package com.taltalix.youtime.event

import com.taltalix.youtime.data.VideoInfo
import java.io.Serializable

data class UserInfoEvent(val videoInfo: VideoInfo?, var resId: Int) : Serializable
