package com.taltalix.youtime.event

/**
 * Asks the main screen to show the tab of the given radio button id.
 */
data class MainIndexEvent(val resId: Int)
