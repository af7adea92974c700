/*
 * Not a data class, so two instances are equal only when they are the same object, even with
 * matching keys.
 */
package com.taltalix.youtime.data

import java.io.Serializable

class uploadFileInfo(
    val key: String = "",
): Serializable
