package com.taltalix.youtime.backkey

import android.view.KeyEvent
import androidx.fragment.app.Fragment

/**
 * Calls [onBack] when the back key is pressed while this fragment's view has focus.
 */
fun Fragment.monitor(onBack: () -> Unit) {
    // Does nothing while the view is null, so call this from onViewCreated or later.
    view?.let {
        // The view must be focusable to get key events.
        it.isFocusableInTouchMode = true
        it.requestFocus()
        it.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onBack()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }
}
