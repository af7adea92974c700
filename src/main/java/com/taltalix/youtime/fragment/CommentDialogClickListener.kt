/*
 * Opens the comment dialog for the fragment's current video as a bottom sheet. Each click builds a
 * fresh layout, comment list and CommentAdapter, stores the list and adapter on the fragment, and
 * requests page 1 of comments, which CommentListConsumer hands to that adapter. The lastVisible
 * and page IntRefs are shared with the scroll listener, so stopping at the list's end requests
 * later pages through fragment.loadComments. CommentTextWatcher, given this listener and the
 * layout, switches the send button on and off as the text changes.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.youtime.youtime.R
import com.taltalix.youtime.adapter.CommentAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.data.CommentItem
import kotlin.jvm.internal.Ref

internal class CommentDialogClickListener(internal val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mutable boxes shared with the scroll listeners: lastVisible holds the position just past
        // the last visible row, and page holds the last requested page.
        val lastVisible = Ref.IntRef(); lastVisible.element = 0
        val page = Ref.IntRef(); page.element = 1
        // CommentPagingScrollListener reads this before each further load; resetting it lets a
        // newly opened dialog page again.
        fragment.hasMoreComments = true
        val dialog = Dialog(fragment.requireContext(), com.youtime.youtime.R.style.Comment_BottomDialog)

        val layout = LayoutInflater.from(fragment.requireContext()).inflate(com.youtime.youtime.R.layout.popup_comment, null) as RelativeLayout
        // 页面中的控件
        // 评论弹窗的返回键
        layout.findViewById<ImageView>(R.id.iv_comment).setOnClickListener(
                CommentDialogDismissListener(
                        dialog
                )
        )

        // adapter
        fragment.commentList = ArrayList()
        val adapter = CommentAdapter(fragment.requireContext(), fragment.commentList as ArrayList<CommentItem>)
        fragment.commentAdapter = adapter

        // 评论列表绑定 adapter
        layout.findViewById<ListView>(R.id.comment_list)?.adapter = fragment.commentAdapter

        // 如果评论个数为0，则显示“暂无评论”，否则不显示
        if ("0" == fragment.videoInfo.comments) {
            // Compared as text, so only the exact string "0" shows the placeholder.
            layout.findViewById<FrameLayout>(R.id.comment_no).visibility = View.VISIBLE
        } else {
            layout.findViewById<FrameLayout>(R.id.comment_no).visibility = View.GONE
        }

        // 评论列表上方的评论数目
        layout.findViewById<TextView>(R.id.comment_number).text = "" + fragment.videoInfo.comments
        val videoId = fragment.videoInfo.video_id
        ApiClient.service.commentList(videoId, page.element)
                .compose(RxTransformers.fragmentTransformer(fragment))
                .subscribe(
                        CommentListConsumer(this),
                        CommentListErrorConsumer)
        layout.findViewById<ListView>(R.id.comment_list).setOnScrollListener(
                CommentFirstPageScrollListener(this, lastVisible, page, layout)
        )

        // A ListView holds a single scroll listener, so this call replaces
        // CommentFirstPageScrollListener; only the paging listener, which checks hasMoreComments,
        // stays active.
        layout.findViewById<ListView>(R.id.comment_list).setOnScrollListener(
                CommentPagingScrollListener(this, lastVisible, page, layout)
        )

        // 对评论编辑框内容的监听
        layout.findViewById<EditText>(R.id.comment_content).addTextChangedListener(
                CommentTextWatcher(
                        this,
                        layout
                )
        )
        // 设置dialog的属性
        dialog.setContentView(layout)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = fragment.resources.displayMetrics.widthPixels
        // The height is 65% of the screen height, e.g. 2000 px gives 1300; the width is the full
        // screen width.
        lp.height = (fragment.resources.displayMetrics.heightPixels * 0.65).toInt()
        lp.alpha = 1.0f
        dialogWindow.attributes = lp

        dialog.show()
    }
}
