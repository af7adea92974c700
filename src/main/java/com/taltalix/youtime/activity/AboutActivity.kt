/*
 * Shows the app name with a fixed version suffix, and closes on the back button.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityAboutBinding
import com.youtime.youtime.R

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {

        // Joins the app-name resource with a hard-coded suffix; the SetTextI18n suppression above
        // allows this concatenation.
        binding.versions.text = resources.getString(R.string.app_name) + " v1.6.2"

        binding.aboutBack.setOnClickListener { finish() }
    }

}
