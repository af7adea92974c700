/*
 * Shows a short toast for a message, skipping null or empty text.
 */
package com.taltalix.youtime.utils

import android.content.Context
import android.widget.Toast

fun Context.toast(msg: String?) {
    msg?.let {
        if (it.isNotEmpty()) Toast.makeText(this, it,  Toast.LENGTH_SHORT).show()
    }
}
