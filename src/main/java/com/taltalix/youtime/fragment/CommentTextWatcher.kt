/*
 * Watches the comment input and enables the send button only when the trimmed text has a valid
 * length. On each change it reads the EditText from the dialog layout. It then either paints the
 * button red and attaches a new CommentSendClickListener, or pales the button and removes the
 * listener. The other two callbacks are empty.
 */
package com.taltalix.youtime.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import com.youtime.youtime.R

internal class CommentTextWatcher(
        internal val owner: CommentDialogClickListener,
        internal val layout: RelativeLayout) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        val comment = layout.findViewById<EditText>(R.id.comment_content)
        val content = comment.text.toString().trim()
        val len = content.length
        // Valid text is 1 to 139 characters after trimming: "  " trims to 0, and both that and 140
        // characters are rejected.
        if (1 > len || 139 < len) {
            // 变淡
            (layout.findViewById<Button>(R.id.comment_send).background as GradientDrawable).setColor(Color.parseColor("#fbb9b9"))
            layout.findViewById<Button>(R.id.comment_send).setOnClickListener(null)
        } else {
            (layout.findViewById<Button>(R.id.comment_send).background as GradientDrawable).setColor(Color.parseColor("#FF0000"))
            // 添加监听器
            layout.findViewById<Button>(R.id.comment_send).setOnClickListener(CommentSendClickListener(this))
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
