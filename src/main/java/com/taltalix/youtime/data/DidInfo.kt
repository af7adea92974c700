/*
 * Carries one required did string with no default.
 */
package com.taltalix.youtime.data

data class DidInfo(
    val did: String
)
