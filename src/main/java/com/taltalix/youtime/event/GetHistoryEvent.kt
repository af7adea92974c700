package com.taltalix.youtime.event

/**
 * A searched keyword, stored as a new history row by SearchActivity.
 */
data class GetHistoryEvent(val key: String)
