package com.taltalix.youtime.videoeditor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.taltalix.youtime.record.RecorderActivity
import java.lang.ref.WeakReference

/**
 * The camera screen that YoutubeSearchFragment opens once a YouTube channel is bound: it hands
 * over to the app's own recorder (RecorderActivity), from where the video is made and posted.
 */
class VideoCameraActivity : AppCompatActivity() {

    companion object {
        /** ImageUtile.getVideoGalleryFile sends what = 0 here once a copied video is written. */
        lateinit var handler: Handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityRef = WeakReference(this)
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == 0) activityRef.get()?.finish()
            true
        }
        startActivity(Intent(this, RecorderActivity::class.java))
        finish()
    }
}
