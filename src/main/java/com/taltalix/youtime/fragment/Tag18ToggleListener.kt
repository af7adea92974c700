/*
 * Toggles tag 18, the last flag at slot 17 of the fragment's selectedIds array, and keeps the
 * button's activated state and the fragment's counter of chosen tags matching.
 */
package com.taltalix.youtime.fragment

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import com.youtime.youtime.R

internal class Tag18ToggleListener(private val parent: ShareDialogClickListener, private val layout: RelativeLayout) : View.OnClickListener {

    override fun onClick(view: View) {
        when (parent.fragment.selectedIds[0x11]) {
            // Since the counter counts all tags, a seventh pick is refused: counter 6 fails the
            // check and shows the toast.
            0 -> if (parent.fragment.counter < 6) {
                layout.findViewById<Button>(R.id.btn_18).isActivated = true
                parent.fragment.selectedIds[0x11] = 1
                parent.fragment.counter++
            } else Toast.makeText(parent.fragment.requireContext(), "Select up to 6", Toast.LENGTH_SHORT).show()

            1 -> {
                layout.findViewById<Button>(R.id.btn_18).isActivated = false
                parent.fragment.selectedIds[0x11] = 0
                parent.fragment.counter--
            }
        }
    }
}
