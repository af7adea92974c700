/*
 * Entry screen of video creation, with two routes. The record button opens RecorderActivity and
 * closes this screen. The pick button opens VideoPickActivity and waits for its result. When that
 * comes back OK with a non-empty "ResultPickVideo" list, the first video's path goes to
 * VideoPlayerActivity2.start and this screen finishes. A cancelled or empty pick leaves the screen
 * open.
 */
package com.taltalix.youtime.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltalix.youtime.record.RecorderActivity;
import com.taltalix.youtime.record.VideoPlayerActivity2;
import com.taltalix.youtime.record.pickvideo.VideoPickActivity;
import com.taltalix.youtime.record.pickvideo.beans.VideoFile;
import com.youtime.youtime.R;

import java.util.ArrayList;

/**
 * The start of creating a video (the main screen's create button): record one in parts, or pick
 * one of the device's videos; either way it is then shown in VideoPlayerActivity2 and posted.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to recognise the picker's answer.
     */
    private static final int PICK_VIDEO = 512;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_record).setOnClickListener(v -> {
            startActivity(new Intent(this, RecorderActivity.class));
            // Finishing means back from the recorder does not return here.
            finish();
        });
        findViewById(R.id.btn_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(this, VideoPickActivity.class), PICK_VIDEO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<VideoFile> picked = data.getParcelableArrayListExtra("ResultPickVideo");
            // Only the first picked video is used; any others are ignored.
            if (picked != null && !picked.isEmpty()) {
                VideoPlayerActivity2.start(this, picked.get(0).getPath());
                finish();
            }
        }
    }
}
