/*
 * Supplies one shared click listener that ignores clicks; it serves to switch a button off.
 */
package com.taltalix.youtime.activity

import android.view.View

internal class EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {}

    companion object {
        val instance = EmptyClickListener()
    }
}
