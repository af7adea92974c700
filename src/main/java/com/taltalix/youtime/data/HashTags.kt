/*
 * Mutable holder for nullable banner and tag lists, both null until assigned.
 */
package com.taltalix.youtime.data

class HashTags {
    public var banner: List<Banner>? = null
    public var tags: List<Tags>? = null

}
