package com.taltalix.youtime.fragment

import android.view.View

/**
 * Any click, whichever view it comes from, asks the fragment for share info.
 */
internal class ActionClickListener(private val parent: VideoFragment.ShareDialogClickListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        VideoFragment.requestShareInfo(parent.fragment)
    }
}
