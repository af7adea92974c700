/*
 * Serializable wrapper around an optional map of string keys to string values.
 */
package com.taltalix.youtime.record.beans

import java.io.Serializable

data class Keys(val keys: Map<String, String>?) : Serializable
