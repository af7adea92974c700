/*
 * Wraps a nullable comment list, so a null list and an empty one stay distinct.
 */
package com.taltalix.youtime.data

import java.io.Serializable
import java.util.ArrayList

data class CommentListBean(val data: ArrayList<CommentItem>?) : Serializable
