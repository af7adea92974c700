/*
 * Handles a submitted comment: adds it to the fragment's adapter, raises the video's comment count
 * if it is numeric, and refreshes the count label and placeholder. Clearing the input fires
 * CommentTextWatcher, which pales the send button and removes its click listener.
 */
package com.taltalix.youtime.fragment

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.youtime.youtime.R
import com.taltalix.youtime.data.CommentItem
import com.taltalix.youtime.utils.StatisticsUtils
import io.reactivex.functions.Consumer

internal class CommentSubmitConsumer(internal val sendListener: CommentSendClickListener) :
        Consumer<CommentItem> {

    override fun accept(item: CommentItem) {
        val videoFragment = sendListener.watcher.owner.fragment

        val commentLayout = sendListener.watcher.layout

        videoFragment.commentAdapter!!.addComment(item)
        // 添加成功 将评论数+1
        if (StatisticsUtils.isNumeric(videoFragment.videoInfo.comments)) {
            // E.g. "12" becomes "13"; a count that fails isNumeric is left as it is and still
            // shown.
            val num = videoFragment.videoInfo.comments.toInt()
            val res = (num + 1).toString()
            videoFragment.videoInfo.comments = res
        }
        commentLayout.findViewById<FrameLayout>(R.id.comment_no).visibility = View.GONE
        commentLayout.findViewById<TextView>(R.id.comment_number).text = videoFragment.videoInfo.comments

        // 清空并关闭键盘
        commentLayout.findViewById<EditText>(R.id.comment_content).setText("")
        val context = videoFragment.context
        // Fragment.context is null once the fragment is detached, so the keyboard step is skipped
        // in that case.
        if (context != null) {
            val editText = commentLayout.findViewById<EditText>(R.id.comment_content)
            videoFragment.hideKeyboard(editText, context)
        }
    }
}
