/*
 * Serializable event holding an Int count, posted by FollowInfoFragment.
 */
package com.taltalix.youtime.event

import java.io.Serializable

data class MeVideoSizeEvent(var size: Int) : Serializable
