/*
 * Runs the whole posting flow end to end. It binds an account through the API, fakes a picked
 * video in ShadowMediaMetadataRetriever with a duration and two frames, then walks from the main
 * screen through the start screen, the picker result, the player and the post screen. On the post
 * screen it builds a title with a server topic suggestion, picks a cover and sets a price of 8
 * coins before uploading. It then checks the author's server balance, the newest feed entry and
 * the colour of the uploaded thumbnail. next() links each screen to the intent that started it,
 * and click() finds the price option by its text.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.data.VideoInfo;
import com.taltalix.youtime.record.VideoPlayerActivity2;
import com.taltalix.youtime.record.VideoPostActivity;
import com.taltalix.youtime.record.pickvideo.VideoPickActivity;
import com.taltalix.youtime.record.pickvideo.beans.VideoFile;
import com.taltalix.youtime.record.selCover.SelCoverTimeActivity;
import com.taltalix.youtime.shortvideo.StartActivity;
import com.taltalix.youtime.utils.AppUtils;
import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** Creating a video: from the main screen's create button to the video in the server's feed. */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoJobsTest extends WithStubServer {

    /**
     * Fails with a message when nothing was started. The returned intent is then used to build the
     * next screen, which keeps its extras.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pickedVideoIsPostedWithTitleAndTopicAndReachesTheFeed() throws Exception {
        // Uid, token and the bound account exist on the stub server before launch, so the app
        // starts as a logged-in user with an email.
        AppUtils.setUid("u1002");
        AppUtils.setToken("tok-bruno");
        UserInfo me = call(ApiClient.getService().bind("u1002", "google", "bruno@gmail.example", "", "Bruno", "", ""));
        AppUtils.setUserInfo(call(ApiClient.getService().getUserInfo("u1002")));
        AppUtils.setEmail(me.getGoogle_email());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.mp4");
        // A few bytes so the file exists on disk. Duration and frames come only from the shadow
        // retriever below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // A duration of 12500 ms, or 12.5 s, for the fake video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // A blue frame at 1,000,000 µs, or 1 s, and a red frame at 0. The thumbnail check expects
        // red, so it can tell whether the frame at time 0 was uploaded as the cover.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000L, frame);
        Bitmap picked = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0L, picked);

        MainActivity main = AppDriver.launch();
        AppDriver.settle(1000);
        main.findViewById(R.id.tv_creat_video).performClick();
        Intent startIntent = next(main, StartActivity.class);

        StartActivity start = Robolectric.buildActivity(StartActivity.class, startIntent).setup().get();
        start.findViewById(R.id.btn_pick).performClick();
        Intent pick = next(start, VideoPickActivity.class);
        ArrayList<VideoFile> files = new ArrayList<>();
        files.add(new VideoFile(video.getPath()));
        // Hands back the picker's result the way the picker would, a list of files under the extra
        // key "ResultPickVideo".
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", files));
        VideoPlayerActivity2 player = Robolectric.buildActivity(VideoPlayerActivity2.class, next(start, VideoPlayerActivity2.class)).setup().get();
        player.findViewById(R.id.btn_next).performClick();

        VideoPostActivity post = Robolectric.buildActivity(VideoPostActivity.class, next(player, VideoPostActivity.class)).setup().get();
        EditText content = post.findViewById(R.id.et_content);
        content.append("Beach day ");
        post.findViewById(R.id.add_tag).performClick();
        content.append("tra");
        RecyclerView suggestions = post.findViewById(R.id.rv_key);
        AppDriver.waitUntil("the server's topic suggestion", () -> suggestions.getChildCount() > 1);
        suggestions.getChildAt(1).findViewById(R.id.ll_kw).performClick(); // "travel", longer than the typed "tra": only "#tra" gives way to it
        AppDriver.settle(100);
        assertEquals("Beach day #travel ", content.getText().toString());
        post.findViewById(R.id.iv_video).performClick();
        SelCoverTimeActivity cover = Robolectric.buildActivity(SelCoverTimeActivity.class, next(post, SelCoverTimeActivity.class)).setup().get();
        // Finishing without moving the cover time keeps the default frame, which the thumbnail
        // check expects to be the red one.
        cover.findViewById(R.id.cut_time_finish_tv).performClick();
        post.findViewById(R.id.tv_coin_num).performClick();
        AppDriver.settle(100);
        // Clicks the option showing "8" in the price dialog, which becomes the post's paid price
        // checked below.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "8");
        AppDriver.settle(100);
        post.findViewById(R.id.start).performClick();

        AppDriver.waitUntil("the upload", () -> "Upload Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(114, call(ApiClient.getService().getUserInfo("u1002")).getCoin());
        // Switches to another account's token to read the home feed, where the new video must be
        // first.
        AppUtils.setToken("tok-alice");
        VideoInfo posted = call(ApiClient.getService().getHomeVideo()).get(0);
        assertEquals("Beach day #travel", posted.getTitle());
        assertEquals(8, posted.getPaid());
        assertTrue(posted.getVideo_url().endsWith(".mp4"));
        // Downloads the uploaded thumbnail and samples its centre pixel, (32, 32) of 64×64, which
        // must be mostly red.
        try (InputStream in = new URL(posted.getThumbnail()).openStream()) {
            int pixel = BitmapFactory.decodeStream(in).getPixel(32, 32);
            assertTrue("the picked cover (red) was uploaded", Color.red(pixel) > 200 && Color.blue(pixel) < 50);
        }
    }

    /**
     * Searches the view tree depth-first and clicks every TextView whose text equals `text`. It
     * does not stop at the first match.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
