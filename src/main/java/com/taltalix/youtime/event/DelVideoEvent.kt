package com.taltalix.youtime.event

import com.taltalix.youtime.data.VideoInfo

/**
 * A video of the signed-in user to take offline.
 */
data class DelVideoEvent(val videoInfo: VideoInfo)
