/*
 * Contact screen with two kinds of buttons. Copy buttons put a social profile or email address on
 * the clipboard and show a confirmation toast. Open buttons launch WebViewActivity with a profile
 * address. Views are looked up by id with findViewById rather than through the binding, and the
 * back icon finishes the activity.
 */
package com.taltalix.youtime.activity

import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.youtime.youtime.R
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityContactBinding

class ContactActivity : BaseActivity<ActivityContactBinding>() {
    override fun createBinding(inflater: LayoutInflater): ActivityContactBinding {
        return ActivityContactBinding.inflate(inflater)
    }

    override fun init() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<View>(R.id.video).setOnClickListener {
            // The toast comes before the clipboard write, so it still appears if the cast or write
            // that follows throws.
            Toast.makeText(applicationContext, "Copy success", Toast.LENGTH_SHORT)
                .show()
            // Each handler fetches the clipboard service itself; no instance is kept between
            // clicks.
            val cbm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cbm.text = " https://www.facebook.com/SampleMedia"
        }

        // The ids app and App are separate resources; this one copies the Instagram address, the
        // next the Twitter one.
        findViewById<View>(R.id.app).setOnClickListener {
            Toast.makeText(applicationContext, "Copy success", Toast.LENGTH_SHORT)
                .show()
            val cbm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cbm.text = " https://www.instagram.com/samplestudio"
        }

        findViewById<View>(R.id.App).setOnClickListener {
            Toast.makeText(applicationContext, "Copy success", Toast.LENGTH_SHORT)
                .show()
            val cbm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cbm.text = " https://twitter.com/SampleStudio"
        }

        // Copies the email address, with the same toast-then-clipboard steps as the handlers
        // above.
        findViewById<View>(R.id.gmail).setOnClickListener {
            Toast.makeText(applicationContext, "Copy success", Toast.LENGTH_SHORT)
                .show()
            val cbm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cbm.text = " samplestudio@mail.example"
        }

        // Copies the YouTube channel address, in the same way as the other copy handlers.
        findViewById<View>(R.id.youtube).setOnClickListener {
            Toast.makeText(applicationContext, "Copy success", Toast.LENGTH_SHORT)
                .show()
            val cbm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cbm.text = " https://www.youtube.com/channel/UC0000000000000000000000\n"
        }

        // Open buttons pass a profile address to WebViewActivity.start instead of copying it.
        findViewById<View>(R.id.facebook_open).setOnClickListener {
            WebViewActivity.start(this@ContactActivity, "https://www.facebook.com/SampleMedia")
        }

        findViewById<View>(R.id.instagram_open).setOnClickListener {
            WebViewActivity.start(this@ContactActivity, "https://www.instagram.com/samplestudio ")
        }

        findViewById<View>(R.id.twitter_open).setOnClickListener {
            WebViewActivity.start(this@ContactActivity, "https://twitter.com/SampleStudio")
        }

        findViewById<View>(R.id.youtube_open).setOnClickListener {
            WebViewActivity.start(this@ContactActivity, "https://www.youtube.com/channel/UC0000000000000000000000")
        }
    }
}
