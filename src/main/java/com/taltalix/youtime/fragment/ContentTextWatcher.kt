/*
 * Turns the report dialog's send button on or off as the text changes, judged by trimmed length.
 * Each change reads the whole text from the layout's et_text field instead of the callback
 * arguments, recolours the send button and either attaches a fresh SendClickListener or removes
 * the listener. The selected list and dialog are held here for the send listener and its result
 * consumers to reach.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import com.youtime.youtime.R
import kotlin.jvm.internal.Ref

internal class ContentTextWatcher(val parent: ShareDialogClickListener, val layout: RelativeLayout, val selected: Ref.ObjectRef<ArrayList<Int>>, val dialog: Dialog) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val content = layout.findViewById<EditText>(R.id.et_text).text.toString()
        val length = content.trim().length
        // Both bounds are inclusive: a trimmed length of 10 disables, 11 through 139 enable and
        // 140 disables.
        if (11 <= length && 139 >= length) {
            (layout.findViewById(R.id.sobad_send) as Button).background.let { drawable -> (drawable as GradientDrawable).setColor(Color.parseColor("#FF0000")) }
            layout.findViewById<Button>(R.id.sobad_send).setOnClickListener(SendClickListener(this))
        } else {
            (layout.findViewById(R.id.sobad_send) as Button).background.let { drawable -> (drawable as GradientDrawable).setColor(Color.parseColor("#fbb9b9")) }
            layout.findViewById<Button>(R.id.sobad_send).setOnClickListener(null)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun afterTextChanged(s: Editable?) {

    }
}
