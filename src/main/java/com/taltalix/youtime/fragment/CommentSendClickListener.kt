/*
 * Submits the trimmed comment text for the current video with the user id from AppUtils, but only
 * when fragment.isDigits rejects that text. The response goes to CommentSubmitConsumer, which adds
 * the comment and clears the box; CommentSubmitErrorConsumer drops errors.
 */
package com.taltalix.youtime.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.youtime.youtime.R
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.utils.AppUtils

internal class CommentSendClickListener(internal val watcher: CommentTextWatcher) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = watcher.owner.fragment
        val videoId = fragment.videoInfo.video_id
        val uid = AppUtils.getUid()
        val description = watcher.layout.findViewById<EditText>(R.id.comment_content).text.toString().trim()
        if (!fragment.isDigits(description)) {
            (watcher.layout.findViewById<Button>(R.id.comment_send).background as GradientDrawable).setColor(Color.parseColor("#fbb9b9"))

            if ("" == watcher.layout.findViewById<EditText>(R.id.comment_content).text.toString()) {
            }
            ApiClient.service.submit(videoId, uid, description)
                    .compose(RxTransformers.textWatcherTransformer(watcher))
                    .subscribe(CommentSubmitConsumer(this), CommentSubmitErrorConsumer)
        }
    }
}
