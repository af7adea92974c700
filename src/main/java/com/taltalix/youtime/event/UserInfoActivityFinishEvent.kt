/*
 * Serializable data event holding a nullable uid string, compared by value.
 */
package com.taltalix.youtime.event

import java.io.Serializable

data class UserInfoActivityFinishEvent(val uid: String?) : Serializable
