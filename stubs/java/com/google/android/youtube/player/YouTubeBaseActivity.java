// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a Google player that no registry serves):
// the activity a YouTubePlayerView lives in; a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
