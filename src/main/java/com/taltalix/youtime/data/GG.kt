/*
 * Immutable holder pairing a Data payload with a message string and integer status.
 */
package com.taltalix.youtime.data

data class GG(val data: Data, val msg: String, val status: Int)
