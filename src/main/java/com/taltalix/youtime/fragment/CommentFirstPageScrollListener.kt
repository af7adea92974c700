/*
 * Asks the fragment for the next comment page when the list goes idle with its last row in view.
 * onScroll stores the position past the last visible row in the shared lastVisible box.
 * onScrollStateChanged compares that with the adapter count, then bumps the shared page and calls
 * loadComments without checking hasMoreComments.
 */
package com.taltalix.youtime.fragment

import android.widget.AbsListView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.youtime.youtime.R
import kotlin.jvm.internal.Ref

internal class CommentFirstPageScrollListener(private val owner: CommentDialogClickListener,
                                              private val lastVisible: Ref.IntRef,
                                              private val page: Ref.IntRef,
                                              private val layout: RelativeLayout) :
    AbsListView.OnScrollListener {
    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // E.g. first row 10 plus 5 visible is 15, which matches a 15-row adapter.
        lastVisible.element = firstVisibleItem + visibleItemCount
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (lastVisible.element == owner.fragment.commentAdapter!!.count
            && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            page.element++
            owner.fragment.loadComments(page.element, layout.findViewById<ImageView>(R.id.iv_load))
        }
    }
}
