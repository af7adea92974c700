// Stand-in for the YouTube Android Player API's YouTubePlayerView (a Google player that no registry serves):
// the player needs the YouTube app, which is absent here, so initialising reports SERVICE_MISSING unless a test
// says the app is there (setTestAvailable). Then the player cues videos, and a test can press its play button
// (pressPlay), which reports onPlaying for the cued video.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private static boolean testAvailable;

    private String cuedVideo;
    private YouTubePlayer.PlaybackEventListener playbackListener;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Test hook: whether the YouTube app is on the device (false, the default: initialising fails). */
    public static void setTestAvailable(boolean available) {
        testAvailable = available;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (!testAvailable) {
            post(() -> listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
            return;
        }
        YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideo = videoId;
            }

            @Override
            public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            }

            @Override
            public void setPlaybackEventListener(PlaybackEventListener listener) {
                playbackListener = listener;
            }
        };
        post(() -> listener.onInitializationSuccess(this, player, false));
    }

    /** The video id the player has cued (null: none). */
    public String getCuedVideo() {
        return cuedVideo;
    }

    /** The user presses the player's play button: a cued video starts playing. */
    public void pressPlay() {
        if (cuedVideo != null && playbackListener != null) {
            playbackListener.onPlaying();
        }
    }
}
