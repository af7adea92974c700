package com.taltalix.youtime.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.youtime.youtime.R;

/**
 * Plays the recorded or picked video over and over; Next goes on to VideoPostActivity with it.
 */
public class VideoPlayerActivity2 extends AppCompatActivity {

    private static final String PATH = "path";

    public static void start(Activity activity, String path) {
        activity.startActivity(new Intent(activity, VideoPlayerActivity2.class).putExtra(PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player2);
        String path = getIntent().getStringExtra(PATH);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.start();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            startActivity(new Intent(this, VideoPostActivity.class).putExtra("VideoFileLocalPath", path));
            finish();
        });
    }
}
