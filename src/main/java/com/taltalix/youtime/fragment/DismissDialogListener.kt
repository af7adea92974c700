/*
 * Click handler that dismisses the dialog it was built with.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.View

internal class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
