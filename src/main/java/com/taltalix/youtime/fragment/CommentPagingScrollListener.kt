/*
 * Scroll listener that loads the next comment page when the list goes idle with its last row
 * showing. It tracks position the same way as CommentFirstPageScrollListener: onScroll writes
 * first row plus visible count into the shared lastVisible box, so 20 + 6 = 26 matches a 26-row
 * adapter at the end.
 */
package com.taltalix.youtime.fragment

import android.widget.AbsListView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.youtime.youtime.R
import kotlin.jvm.internal.Ref

internal class CommentPagingScrollListener(private val owner: CommentDialogClickListener,
                                           private val lastVisible: Ref.IntRef,
                                           private val page: Ref.IntRef,
                                           private val layout: RelativeLayout) : AbsListView.OnScrollListener {
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        lastVisible.element = firstVisibleItem + visibleItemCount
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // Loads again only once the last row is shown, scrolling has stopped and hasMoreComments
        // allows it.
        if (lastVisible.element == owner.fragment.commentAdapter!!.count
            && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // The page advances before the hasMoreComments test, so it also advances on idle stops
            // that load nothing.
            page.element++
            if (owner.fragment.hasMoreComments) {
                owner.fragment.loadComments(page.element, layout.findViewById<ImageView>(R.id.iv_load))
            }
        }
    }
}
