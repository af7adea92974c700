/*
 * Activity that only sets the activity_face_book layout; it attaches no listeners and holds no
 * state.
 */
package com.taltalix.youtime.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.youtime.youtime.R

class FaceBookActitvty : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_book)
    }
}
