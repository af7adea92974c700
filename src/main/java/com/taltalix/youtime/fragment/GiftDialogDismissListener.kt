/*
 * Dismisses the dialog passed in whenever the attached view is clicked, regardless of which view.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.View

class GiftDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
