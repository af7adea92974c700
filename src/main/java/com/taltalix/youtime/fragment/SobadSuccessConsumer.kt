/*
 * Handles a successful report request by dismissing the dialog. Then, only while the fragment
 * still has a context, it hides the keyboard for the text field and shows a success toast.
 */
package com.taltalix.youtime.fragment

import android.widget.EditText
import android.widget.Toast
import com.youtime.youtime.R

internal class SobadSuccessConsumer(val clickListener:SendClickListener):io.reactivex.functions.Consumer<String>{
    override fun accept(t: String?) {
        clickListener.watcher.dialog.dismiss()
        val context = clickListener.watcher.parent.fragment.context
        if (context != null) {
            clickListener.watcher.parent.fragment.hideKeyboard(clickListener.watcher.layout.findViewById<EditText>(R.id.et_text), context)
            Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()
        }
    }
}
