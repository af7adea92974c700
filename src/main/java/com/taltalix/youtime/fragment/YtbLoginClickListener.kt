/*
 * On click, posts a YtbVideoEvent with null and 3 through RxBus.postSticky and sets
 * MainActivity.isYoutubeActive; the shared instance keeps no per-view state.
 */
package com.taltalix.youtime.fragment

import android.view.View
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.event.YtbVideoEvent
import com.taltalix.youtime.utils.RxBus

internal class YtbLoginClickListener : View.OnClickListener {
    companion object {
        val instance = YtbLoginClickListener()
    }

    override fun onClick(_v: View) {
        val ytbVideoEvent = YtbVideoEvent(null, 3)
        RxBus.getDefault().postSticky(ytbVideoEvent)
        MainActivity.isYoutubeActive = true
    }
}
