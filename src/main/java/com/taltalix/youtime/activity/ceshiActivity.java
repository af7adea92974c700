/*
 * Plays one YouTube video inside a YouTubePlayerView; the video id arrives as the "videoID" extra
 * set by start. onCreate starts asynchronous player initialization and creates the listeners.
 * onInitializationSuccess then stores the player, attaches the listeners and cues the video. A
 * user-recoverable initialization failure shows the library's error dialog with request code 1,
 * and onActivityResult retries initialization when that code comes back. Playing and paused events
 * show toasts, and the back view finishes the activity.
 */
package com.taltalix.youtime.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.youtime.youtime.R;

public class ceshiActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener
{
    private YouTubePlayer player;
    private String videoId;
    private YouTubePlayerView playerView;
    private LinearLayout backButton;
    private PlaybackListener playbackListener;
    private PlayerStateListener stateListener;
    /**
     * Receives player state changes. Every callback in this class is empty.
     */
    private final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener
    {
        @Override public void
        onLoading(){}
        @Override public void
        onLoaded(String s) {}
        @Override
        public void onAdStarted() {

        }
        @Override public void
        onError(YouTubePlayer.ErrorReason errorReason) {

        }
        @Override public void
        onVideoStarted(){}
        @Override
        public void onVideoEnded() {

        }
    }

    /**
     * Only play and pause produce feedback, a long toast each. Stop, seek and buffering events are
     * ignored.
     */
    private final class PlaybackListener implements YouTubePlayer.PlaybackEventListener
    {
        @Override
        public void onPlaying() {
            showToast("Playing");
        }
        @Override
        public void onPaused() { showToast("Paused"); }
        @Override
        public void onStopped() {

        }
        @Override public void
        onSeekTo(int i){}
        @Override
        public void onBuffering(boolean b) {

        }

    }

    /**
     * Toast alert
     * @param message Toast text
     */
    private void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    public static void start(Context context, String ID) {
        Intent starter = new Intent(context, ceshiActivity.class);
        starter.putExtra("videoID", ID);
        context.startActivity(starter);
    }
    /**
     * Returns the view itself, which serves as the player provider when initialization is retried.
     */
    protected YouTubePlayer.Provider getPlayerProvider() {
        return playerView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            // Request code 1 matches the error dialog opened in onInitializationFailure, so
            // returning from that dialog retries initialization on the same view.
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshi);
        playerView = findViewById(R.id.youtube_view);
        backButton = findViewById(R.id.ytb_back);
        // Initialization reports back through this activity's OnInitializedListener methods, not
        // through a return value.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        videoId = getIntent().getStringExtra("videoID");
        stateListener = new PlayerStateListener();
        playbackListener = new PlaybackListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            // Errors the user can fix get the library's own dialog; all others get a plain toast.
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
        }
    }
    //初始化视频提供者通知站点
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        player.setPlayerStateChangeListener(stateListener);
        player.setPlaybackEventListener(playbackListener);
        //加载视频ID
        if (!wasRestored) {
            player.cueVideo(videoId);
        }
    }
}
