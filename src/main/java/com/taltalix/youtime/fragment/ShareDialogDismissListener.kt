/*
 * Click handler that dismisses the dialog it was constructed with.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.View

internal class ShareDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
