/*
 * Toggles tag 3, whose flag sits at slot 2 of the fragment's selectedIds array, and keeps the
 * button's activated state and the fragment's shared chosen-tag counter in step.
 */
package com.taltalix.youtime.fragment

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import com.youtime.youtime.R

internal class Tag3ToggleListener(private val parent: ShareDialogClickListener, private val layout: RelativeLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (parent.fragment.selectedIds[2]) {
            // Counter 5 lets this tag be chosen and raises it to 6, while counter 6 only shows the
            // toast.
            0 -> if (parent.fragment.counter < 6) {
                layout.findViewById<Button>(R.id.btn_3).isActivated = true
                parent.fragment.selectedIds[2] = 1
                parent.fragment.counter++
            } else Toast.makeText(parent.fragment.requireContext(), "Select up to 6", Toast.LENGTH_SHORT).show()

            1 -> {
                layout.findViewById<Button>(R.id.btn_3).isActivated = false
                parent.fragment.selectedIds[2] = 0
                parent.fragment.counter--
            }
        }
    }
}
