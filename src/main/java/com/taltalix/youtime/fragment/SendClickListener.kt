/*
 * Sends the report when the enabled send button is clicked. It first has the fragment set up its
 * report reasons and rejects text made only of digits. Otherwise it turns the fragment's tag flags
 * into a comma-joined tag string and posts the uid, tags, video id and trimmed text through the
 * API. The success and error consumers then handle the result.
 */
package com.taltalix.youtime.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.youtime.youtime.R
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.utils.AppUtils

internal class SendClickListener(val watcher: ContentTextWatcher) : View.OnClickListener {

    override fun onClick(v: View?) {
        watcher.parent.fragment.initReportReasons()
        val content = watcher.layout.findViewById<EditText>(R.id.et_text).text.toString()
        val reason = content.trim()
        val uid: String = AppUtils.getUid()
        val tags = StringBuffer()
        if (!watcher.parent.fragment.isDigits(reason)) {
            (watcher.layout.findViewById(R.id.sobad_send) as Button).background.let { drawable -> (drawable as GradientDrawable).setColor(Color.parseColor("#fbb9b9")) }
            // Slots 0 to 17 hold the per-tag flags that the tag toggle listeners set to 1 or 0.
            for (i in 0..17) {
                if (watcher.parent.fragment.selectedIds[i] == 1) {
                    watcher.selected.element.add(i)
                }
            }
            // Every tag gets a trailing comma, so indices 0 and 2 give reportReasons[0] + "," +
            // reportReasons[2] + ",".
            for (i in watcher.selected.element.indices) {
                tags.append(watcher.parent.fragment.reportReasons[watcher.selected.element[i]] + ",")
            }

            Log.e("xy", "uid:$uid" + "tags:" + tags.toString() + "content:" + reason)
            ApiClient.service.sobad(uid, tags.toString(), watcher.parent.fragment.videoInfo.video_id, reason)
                    .compose(RxTransformers.textWatcherTransformer(watcher))
                    .subscribe(SobadSuccessConsumer(this),SobadErrorConsumer(this))
        } else {
            Toast.makeText(watcher.parent.fragment.requireContext(), "Characters cannot be numbers only", Toast.LENGTH_SHORT).show()
        }
    }


}
