/*
 * Handles a failed report request by toasting the error message, logging it and dismissing the
 * dialog.
 */
package com.taltalix.youtime.fragment

import android.util.Log
import android.widget.Toast

internal class SobadErrorConsumer(val clickListener:SendClickListener):io.reactivex.functions.Consumer<Throwable>{
    override fun accept(t: Throwable?) {  Toast.makeText(clickListener.watcher.parent.fragment.requireContext(), "" + t!!.message, Toast.LENGTH_SHORT).show()
        Log.e("xy", "it.message" + t.message)
        clickListener.watcher.dialog.dismiss()
    }
}
