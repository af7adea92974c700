/*
 * Shows one ad as a card. setData fills the logo, title and text from an AdInfo, makes the view
 * visible, and makes a tap anywhere on it open the ad link with ACTION_VIEW. The close button
 * records a hide time through AppUtils and hides the view again.
 */
package com.taltalix.youtime.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltalix.youtime.binding.AdBinding
import com.taltalix.youtime.data.AdInfo
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.load
import com.youtime.youtime.R

class AdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding : AdBinding
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ads,this)
        binding = AdBinding.bind(this)
        binding.close.setOnClickListener {
            AppUtils.saveHindAdTime()
            visibility = GONE
        }
    }

    fun setData(data : AdInfo){
        visibility = VISIBLE
        binding.cover.load(data.logo)
        binding.title.text = data.title
        binding.content.text = data.content
        // Each setData call replaces the click listener, so a tap opens only the link of the ad
        // set last.
        setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(data.link)
            context.startActivity(intent)
        }
    }
}
