/*
 * Glide-based ImageView extensions that load a URL or a drawable resource with center crop, using
 * one placeholder for both the loading and error states. An empty or null URL falls back to the
 * placeholder without a network request. loadAvatar crops to a circle instead of rounding corners.
 */
package com.taltalix.youtime.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.youtime.youtime.R

fun ImageView.load(url: String?, radiusDp: Float = 0f, placeholder: Int = R.drawable.new_default_avatar_1) {
    if (url.isNullOrEmpty()) {
        // This resolves to the Int overload below, so the placeholder drawable goes through Glide
        // with no corner radius.
        load(placeholder)
        return
    }

    val request: RequestBuilder<Drawable> = Glide.with(context)
        .load(url)
        .centerCrop()
        .placeholder(placeholder)
        .error(placeholder)

    // Only a nonzero radius adds the transform step, with radiusDp converted to pixels first.
    if (radiusDp != 0f) {
        request
            .transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(radiusDp)))
    }

    request
        .into(this)
}

fun ImageView.loadAvatar(url: String?, placeholder: Int = R.drawable.new_default_avatar_1) {
    if (url.isNullOrEmpty()) {
        // Unlike load, the placeholder is set directly on the view without Glide.
        setImageResource(placeholder)
        return
    }

    val request = Glide.with(context)
        .load(url)
        .centerCrop()
        .placeholder(placeholder)
        .error(placeholder)
        .circleCrop()

    request.into(this)
}

fun ImageView.load(resId: Int, radiusDp: Float = 0f, placeholder: Int = R.drawable.new_default_avatar_1) {

    // Same pipeline as the URL overload, with a drawable resource id as the source.
    val request: RequestBuilder<Drawable> = Glide.with(context)
        .load(resId)
        .centerCrop()
        .placeholder(placeholder)
        .error(placeholder)


    if (radiusDp != 0f) {
        request
            .transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(radiusDp)))
    }

    request
        .into(this)
}
