/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }
