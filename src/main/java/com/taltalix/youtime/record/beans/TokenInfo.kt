/*
 * Serializable token, empty by default, paired with an optional string-to-string map.
 */
package com.taltalix.youtime.record.beans

import java.io.Serializable

data class TokenInfo(
        val token: String = "",
        val keys: Map<String, String>?
) : Serializable
