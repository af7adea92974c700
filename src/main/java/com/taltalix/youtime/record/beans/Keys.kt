package com.taltalix.youtime.record.beans

import com.google.gson.JsonElement

import java.io.Serializable

/**
 * Serializable, so an instance can be put into Intent extras or a Bundle.
 */
data class Keys(val keys: JsonElement?) : Serializable
