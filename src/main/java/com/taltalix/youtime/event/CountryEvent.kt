package com.taltalix.youtime.event

/**
 * The dialling code picked in CountryActivity, shown in the phone-number dialog.
 */
data class CountryEvent(val country: String)
