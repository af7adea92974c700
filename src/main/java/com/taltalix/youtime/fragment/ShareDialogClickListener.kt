/*
 * Opens the bottom tag dialog for the current video when clicked. Each open resets the fragment's
 * counter, seeds selectedIds with 18 zeros and inflates a new layout. Each of the 18 tag buttons
 * gets its own toggle listener, built from this listener and the layout. A fresh selectedTags
 * list, the layout and the dialog go to ContentTextWatcher on the text box, and the fragment's own
 * tv_share view gets an ActionClickListener.
 */
package com.taltalix.youtime.fragment

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.youtime.youtime.R
import kotlin.jvm.internal.Ref

class ShareDialogClickListener(internal val fragment: VideoFragment) :
        View.OnClickListener {

    override fun onClick(view: View) {
        // 计数清零，并为 18 个按钮各插入一个 0
        fragment.counter = 0
        for (i in 0..17) {
            // add(i, 0) inserts rather than overwrites, so on a repeat open the new zeros take
            // positions 0 to 17 and earlier entries move past them.
            fragment.selectedIds.add(i, 0)
        }
        // A new empty list for each open, boxed and passed to ContentTextWatcher.
        val selectedTags = Ref.ObjectRef<ArrayList<Int>>()
        selectedTags.element = ArrayList()

        // A new dialog and layout are built on every click.
        val dialog = Dialog(fragment.requireContext(), com.youtime.youtime.R.style.SoBad_BottomDialog)
        val layout = LayoutInflater.from(fragment.requireContext()).inflate(
                com.youtime.youtime.R.layout.popup_sobad,
                null
        ) as RelativeLayout

        // The close icon dismisses this dialog through DismissDialogListener.
        layout.findViewById<ImageView>(R.id.iv_sobad)
                .setOnClickListener(DismissDialogListener(dialog))

        layout.findViewById<EditText>(R.id.et_text).addTextChangedListener(
                ContentTextWatcher(
                        this,
                        layout,
                        selectedTags,
                        dialog
                )
        )
        // tv_share lives in the fragment's view, not in the dialog, and its listener is replaced
        // on every open.
        fragment.requireView().findViewById<TextView>(R.id.tv_share)
                .setOnClickListener(ActionClickListener(this))
        layout.findViewById<Button>(R.id.btn_1).setOnClickListener(Tag1ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_2).setOnClickListener(Tag2ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_3).setOnClickListener(Tag3ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_4).setOnClickListener(Tag4ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_5).setOnClickListener(Tag5ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_6).setOnClickListener(Tag6ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_7).setOnClickListener(ToggleButton7Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_8).setOnClickListener(ToggleButton8Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_9).setOnClickListener(ToggleButton9Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_10).setOnClickListener(ToggleButton10Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_11).setOnClickListener(ToggleButton11Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_12).setOnClickListener(ToggleButton12Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_13).setOnClickListener(ToggleButton13Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_14).setOnClickListener(ToggleButton14Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_15).setOnClickListener(ToggleButton15Listener(this, layout))
        layout.findViewById<Button>(R.id.btn_16).setOnClickListener(Tag16ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_17).setOnClickListener(Tag17ToggleListener(this, layout))
        layout.findViewById<Button>(R.id.btn_18).setOnClickListener(Tag18ToggleListener(this, layout))

        dialog.setContentView(layout)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        // No offset from the bottom gravity; the width is the full screen and the height 65% of
        // it, e.g. 1920 px tall gives 1248.
        lp.x = 0
        lp.y = 0
        lp.width = fragment.resources.displayMetrics.widthPixels
        lp.height = (fragment.resources.displayMetrics.heightPixels * 0.65).toInt()
        lp.alpha = 1.0f
        dialogWindow.attributes = lp

        dialog.show()
    }
}
