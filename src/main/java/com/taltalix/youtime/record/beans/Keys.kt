package com.taltalix.youtime.record.beans

import com.google.gson.i

import java.io.Serializable

/**
 * Serializable, so an instance can be put into Intent extras or a Bundle.
 */
data class Keys(val keys: i?) : Serializable
