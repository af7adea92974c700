/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.View

/**
 * 点击时隐藏 dialog
 */
class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
