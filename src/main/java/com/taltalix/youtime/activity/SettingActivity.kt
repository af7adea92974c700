/*
 * Builds the settings screen as a set of click handlers. Two of them open policy pages in
 * WebViewActivity, three start the about, language and contact screens, one shares a fixed
 * promotional text, and one opens this app's store listing. openAppStore tries the store app first
 * and falls back to a web link when no activity handles it. onLanguageChanged calls applyLanguage
 * and then recreates the activity.
 */
package com.taltalix.youtime.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivitySettingBinding

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun createBinding(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }
    
    override fun init() {
        binding.tvPrivacy.setOnClickListener {
            WebViewActivity.start(
                this@SettingActivity,
                "http://www.sample-site.example/privacy_policy.html"
            )
        }
        binding.tvService.setOnClickListener {
            WebViewActivity.start(
                this@SettingActivity,
                "http://www.sample-site.example/service.html"
            )
        }
        binding.tvAbout.setOnClickListener { startActivity(Intent(this@SettingActivity, AboutActivity::class.java)) }
        binding.tvShare.setOnClickListener {
            // ACTION_SEND with a text/plain type, wrapped in createChooser, so the user picks the
            // target app each time.
            val textIntent = Intent(Intent.ACTION_SEND)
            textIntent.putExtra(
                Intent.EXTRA_TEXT,
                "I found a funny app. Try now:\n https://play.google.com/store/apps/details?id=com.youtime.youtime"
            )
            textIntent.type = "text/plain"
            startActivity(Intent.createChooser(textIntent, "share"))
        }
        binding.tvRateUs.setOnClickListener { openAppStore() }
        binding.language.setOnClickListener { startActivity(Intent(this@SettingActivity, LanguageActivity::class.java)) }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvContact.setOnClickListener { startActivity(Intent(this@SettingActivity, ContactActivity::class.java)) }
        
    }
    
    // opens the Play Store app, falling back to the store web page
    fun openAppStore() {
        val intent = Intent()
        try {
            intent.action = Intent.ACTION_VIEW
            // Uses the package name of the running app, while the shared text in tvShare carries a
            // fixed id.
            intent.data = Uri.parse("market://details?id=" + (MyApplication.context).packageName)
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // store app is missing, which moves control to the catch branch.
            intent.setPackage("com.android.vending")
            // NEW_TASK is needed because the start goes through the application context, not this
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MyApplication.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(
                "https://play.google.com/store/apps/details?id=" + (MyApplication.context).packageName
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MyApplication.context.startActivity(intent)
        }
    }
    
    
    override fun onLanguageChanged(language: String?) {
        applyLanguage()
        recreate()
    }
    
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
