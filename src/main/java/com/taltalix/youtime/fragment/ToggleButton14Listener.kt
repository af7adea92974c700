/*
 * Toggles btn_14 on each tap, keeping its state in parent.fragment.selectedIds and the running
 * total in parent.fragment.counter. The btn_7 to btn_15 listeners all share that total, so the
 * six-tag cap counts every tag together. isActivated mirrors the slot so the button's drawable
 * state shows the selection.
 */
package com.taltalix.youtime.fragment

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import com.youtime.youtime.R

/**
 * 标签 btn_14 的选中切换回调，最多可选 6 个
 */
class ToggleButton14Listener(
    private val parent: ShareDialogClickListener, private val layout: RelativeLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 13 tracks btn_14; any value other than 0 or 1 does nothing.
        when (parent.fragment.selectedIds[13]) {
            // Example: with five tags selected, this tap makes six, and any later tap on an
            // unselected tag only shows the toast.
            0 -> if (parent.fragment.counter < 6) {
                layout.findViewById<Button>(R.id.btn_14).isActivated = true
                parent.fragment.selectedIds[13] = 1
                parent.fragment.counter = parent.fragment.counter + 1
            } else {
                Toast.makeText(parent.fragment.requireContext(), "Select up to 6", Toast.LENGTH_SHORT).show()
            }

            1 -> {
                layout.findViewById<Button>(R.id.btn_14).isActivated = false
                parent.fragment.selectedIds[13] = 0
                parent.fragment.counter = parent.fragment.counter - 1
            }
        }
    }
}
