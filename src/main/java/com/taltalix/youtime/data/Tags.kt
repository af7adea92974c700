/*
 * Mutable holder with nullable tag_id and title strings, both null until assigned.
 */
package com.taltalix.youtime.data

class Tags {
    public var tag_id: String? = null
    public var title: String? = null

}
