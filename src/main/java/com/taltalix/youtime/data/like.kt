/*
 * Holds a single Boolean flag and, unlike the other records, is not Serializable.
 */
package com.taltalix.youtime.data

data class like (
    val is_like: Boolean
)
