package com.taltalix.youtime.record.beans

import com.google.gson.JsonElement

import java.io.Serializable

/**
 * token defaults to an empty string, while keys has no default and may be null.
 */
data class TokenInfo(
        val token: String = "",
        val keys: JsonElement?
) : Serializable
