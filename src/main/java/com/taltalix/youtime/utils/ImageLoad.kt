package com.taltalix.youtime.utils

import android.widget.ImageView

import com.bumptech.glide.b
import com.bumptech.glide.e_2
import com.bumptech.glide.load.resource.bitmap.i
import com.bumptech.glide.load.resource.bitmap.x
import com.youtime.youtime.R

/**
 * A null or empty url shows placeholder through the resource overload, with no radius applied.
 */
fun ImageView.load(url: String?, radiusDp: Float = 0f, placeholder: Int = R.drawable.new_default_avatar_1) {
    if (url.isNullOrEmpty()) {
        load(placeholder)
        return
    }

    val request: e_2 = b.t(context)
        .t(url)
        .h()
        .T(placeholder)
        .j(placeholder)

    // Only a nonzero radius adds the g0 step, with radiusDp converted to pixels first.
    if (radiusDp != 0f) {
        request
            .g0(i(), x(DisplayUtils.dp2px(radiusDp)))
    }

    request
        .t0(this)
}

fun ImageView.loadAvatar(url: String?, placeholder: Int = R.drawable.new_default_avatar_1) {
    // Unlike load, an empty url sets the placeholder directly without starting a request.
    if (url.isNullOrEmpty()) {
        setImageResource(placeholder)
        return
    }

    val request = b.t(context)
        .t(url)
        .h()
        .T(placeholder)
        .j(placeholder)
        .d()

    request.t0(this)
}

fun ImageView.load(resId: Int, radiusDp: Float = 0f, placeholder: Int = R.drawable.new_default_avatar_1) {

    val request: e_2 = b.t(context)
        .s(resId)
        .h()
        .T(placeholder)
        .j(placeholder)


    if (radiusDp != 0f) {
        request
            .g0(i(), x(DisplayUtils.dp2px(radiusDp)))
    }

    request
        .t0(this)
}
