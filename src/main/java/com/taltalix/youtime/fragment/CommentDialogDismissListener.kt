/*
 * Click handler that dismisses the dialog passed in; the comment dialog's back icon uses it.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.View

internal class CommentDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
