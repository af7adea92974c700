/*
 * Click handler that asks the owning fragment to fetch its share information.
 */
package com.taltalix.youtime.fragment

import android.view.View

internal class ActionClickListener(private val parent: ShareDialogClickListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        parent.fragment.fetchShareInfo()
    }
}
