package com.taltalix.youtime.videoeditor.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity

/**
 * Records a video with the device's camera app and hands the recording's uri back as its result.
 */
class VideoCameraActivity : AppCompatActivity() {

    companion object {
        /** ImageUtile.getVideoGalleryFile sends what = 0 here once a copied video is written. */
        lateinit var handler: Handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == 0) finish()
            true
        }
        if (savedInstanceState == null) {
            try {
                startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1)
            } catch (e: ActivityNotFoundException) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }
}
