/*
 * Takes a fetched page of comments and passes it to the fragment's adapter through addComments;
 * the adapter must already be set, or !! throws.
 */
package com.taltalix.youtime.fragment

import com.taltalix.youtime.data.CommentItem
import io.reactivex.functions.Consumer

internal class CommentListConsumer(private val owner: CommentDialogClickListener) : Consumer<ArrayList<CommentItem>> {
    override fun accept(list: ArrayList<CommentItem>) {
        val adapter = owner.fragment.commentAdapter
        adapter!!.addComments(list)
    }
}
