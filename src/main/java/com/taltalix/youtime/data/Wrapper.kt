package com.taltalix.youtime.data

/**
 * The server's envelope around every answer: status 1 is success, -111 an expired session.
 */
data class Wrapper<T>(val status: Int, val msg: String?, val data: T?)
