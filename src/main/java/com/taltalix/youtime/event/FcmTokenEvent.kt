package com.taltalix.youtime.event

/**
 * A new push token, sent to the server by MainActivity.
 */
data class FcmTokenEvent(val token: String)
