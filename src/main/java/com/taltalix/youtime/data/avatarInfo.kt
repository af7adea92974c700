/*
 * Wraps a single link string that is empty by default.
 */
package com.taltalix.youtime.data

data class avatarInfo(val link:String="")
