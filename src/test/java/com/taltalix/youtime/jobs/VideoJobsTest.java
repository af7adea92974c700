/*
 * Exercises the video screens end to end against the running server. A test usually sets the
 * acting user with actAs, reads a server value through the API client, drives the UI by clicks on
 * the video page or its dialogs, then waits until the server value has changed by the expected
 * amount. open starts VideoActivity for a video id, shown finds the resumed VideoFragment in the
 * activity's fragment tree and binds its view, and view looks up widgets inside a dialog, so most
 * tests chain open, shown and a click. Because values are read before and after, most assertions
 * are relative to the starting count rather than fixed numbers.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.UserInfoActivity;
import com.taltalix.youtime.activity.VideoActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.binding.VideoFragmentBinding;
import com.taltalix.youtime.data.VideoInfo;
import com.taltalix.youtime.fragment.VideoFragment;
import com.taltalix.youtime.utils.AppUtils;
import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** Watching videos: feed, video page, like, comments, gifts, paid videos, share, follow, play log. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends WithStubServer {

    /**
     * Token and uid are stored first so that app code reading them afterwards sees this user; the
     * profile stored last is what the app's cached user info returns, which giftDebitsTheSender
     * reads back.
     */
    static void actAs(String uid, String token) {
        AppUtils.setToken(token);
        AppUtils.setUid(uid);
        AppUtils.setUserInfo(call(ApiClient.getService().getUserInfo(uid)));
    }

    /**
     * Reads the balance from the server, not from the app's cached profile, so it reflects debits
     * the server has applied.
     */
    static int coins(String uid) {
        return call(ApiClient.getService().getUserInfo(uid)).getCoin();
    }

    static VideoInfo detail(String id) {
        return call(ApiClient.getService().getVideoDetail(id));
    }

    /**
     * Depth-first search in fragment list order: a resumed VideoFragment at this level is
     * returned, otherwise each added fragment's child manager is searched. A VideoFragment that is
     * not resumed is never returned even if it has a view, and fragments not added are skipped
     * because getChildFragmentManager throws for a fragment that is not attached.
     */
    static VideoFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof VideoFragment && f.isResumed()) return (VideoFragment) f;
            VideoFragment child = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * While no resumed video fragment exists the wait keeps going, so bind is reached only after a
     * second search that is expected to find the page.
     */
    static VideoFragmentBinding shown(FragmentActivity activity) {
        AppDriver.waitUntil("a video page", () -> find(activity.getSupportFragmentManager()) != null);
        return VideoFragmentBinding.bind(find(activity.getSupportFragmentManager()).requireView());
    }

    /**
     * setup takes the activity through create, start and resume, which shown relies on since it
     * only accepts a resumed fragment.
     */
    static ActivityController<VideoActivity> open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("videoId", videoId);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    /**
     * The generic return lets callers assign straight to EditText, ListView or View; a mismatched
     * type surfaces as a ClassCastException at the caller.
     */
    static <T extends View> T view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void homeFeedShowsTheServersVideos() {
        MainActivity main = AppDriver.launch();
        VideoFragmentBinding page = shown(main);
        assertTrue(page.content.getText().toString().contains("#"));
        assertFalse(AppDriver.visibleTexts(page.getRoot()).isEmpty());
    }

    @Test
    public void videoPageOpensByIdAndByDeepLink() {
        // First the page opens from an explicit videoId extra; then a view intent with the
        // server's link is sent to MainActivity, which must start VideoActivity instead of showing
        // the video itself.
        assertTrue(shown(open("v2002").get()).content.getText().toString().startsWith("Ten minute noodles"));
        AppDriver.launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "videoDetail?videoId=v2001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below takes that same intent.
        AppDriver.waitUntil("the video page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        // The forwarded intent is replayed into a new VideoActivity to prove it carries the linked
        // video.
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        assertTrue(shown(page).content.getText().toString().startsWith("Sunset over the bay"));
    }

    @Test
    public void likeThenUnlike() {
        actAs("u1004", "tok-dana");
        // Likes arrive as a string and are parsed; the label after one click must read before plus
        // one, e.g. 12 likes become "13".
        int before = Integer.parseInt(detail("v2001").getLikes());
        VideoFragmentBinding page = shown(open("v2001").get());
        page.tvLike.performClick();
        // Waiting on the server count before reading the label means the label is checked only
        // after the like has been recorded.
        AppDriver.waitUntil("the like", () -> Integer.parseInt(detail("v2001").getLikes()) == before + 1);
        assertEquals(String.valueOf(before + 1), page.tvLike.getText().toString());
        // A second click on the same view unlikes, and the wait ends when the count is back at the
        // starting value.
        page.tvLike.performClick();
        AppDriver.waitUntil("the unlike", () -> Integer.parseInt(detail("v2001").getLikes()) == before);
    }

    @Test
    public void commentsSendOnlyValidText() {
        actAs("u1002", "tok-bruno");
        // Only page 1 of the comment list is counted, so the check holds while the video's
        // comments fit on that page.
        Supplier<Integer> count = () -> call(ApiClient.getService().commentList("v2002", 1)).size();
        int before = count.get();
        shown(open("v2002").get()).tvComment.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = view(sheet, R.id.comment_content);
        // An all-digit text and a whitespace-only text are both sent, and neither may add a
        // comment.
        for (String bad : new String[] {"12345", "   "}) {
            input.setText(bad);
            view(sheet, R.id.comment_send).performClick();
        }
        // A fixed pause instead of a wait, because the expected outcome is that nothing changes.
        AppDriver.settle(500);
        assertEquals(before, (int) count.get());
        input.setText("Lovely noodles");
        view(sheet, R.id.comment_send).performClick();
        AppDriver.waitUntil("the comment", () -> count.get() == before + 1);
        // The sheet's counter must show the new total, e.g. 4 after 3; the no-comments placeholder
        // must be hidden and the input cleared.
        AppDriver.waitUntil("the new count", () -> ((TextView) view(sheet, R.id.comment_number)).getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(View.GONE, view(sheet, R.id.comment_no).getVisibility());
        assertEquals("", input.getText().toString());
    }

    /**
     * The gift list is measured and laid out by hand into a 1000 by 1000 box so that a view holder
     * exists for position 0; findViewHolderForAdapterPosition returns null for a position without
     * one.
     */
    private static void pickFirstGift(VideoFragmentBinding page) {
        page.ivGift.performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        AppDriver.settle(200);
        RecyclerView first = firstRecycler(gifts.getWindow().getDecorView());
        first.measure(0, 0);
        first.layout(0, 0, 1000, 1000);
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /**
     * Depth-first, first child first; returns the first RecyclerView found, or null when the tree
     * holds none.
     */
    static RecyclerView firstRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void giftDebitsTheSender() {
        actAs("u1001", "tok-alice");
        int before = coins("u1001");
        pickFirstGift(shown(open("v2001").get()));
        // The first gift costs one coin here: the server balance and the app's cached profile must
        // both drop by exactly one.
        AppDriver.waitUntil("the debit", () -> coins("u1001") == before - 1);
        assertEquals(before - 1, AppUtils.getUserInfo().getCoin());
    }

    @Test
    public void paidVideoUnlocksWithCoins() {
        actAs("u1003", "tok-chen");
        VideoFragmentBinding page = shown(open("v2004").get());
        // The overlay states a 20-coin price, and the wait for a balance of 10 means this user
        // held 30 before the unlock.
        assertEquals(View.VISIBLE, page.clNeedCoinTips.getVisibility());
        assertEquals("Need 20 coins to watch", page.tvNeedCoinTips.getText().toString());
        page.clNeedCoinTips.performClick();
        AppDriver.waitUntil("the unlock", () -> coins("u1003") == 10);
        assertEquals(View.GONE, page.clNeedCoinTips.getVisibility());
        // Concatenating with an empty string compares the paid field as text, whatever its numeric
        // type.
        assertEquals("0", detail("v2004").getPaid() + "");
    }

    @Test
    public void tooFewCoinsOpenTheNoCoinDialog() {
        // This user holds no coins, so tapping the paid overlay opens the no-coin dialog and
        // leaves the overlay shown; a gift on another video must open that dialog too and keep the
        // balance at 0.
        actAs("u1004", "tok-dana");
        VideoFragmentBinding paid = shown(open("v2004").get());
        paid.clNeedCoinTips.performClick();
        assertEquals("Your Coins: 0", ((TextView) view(ShadowDialog.getLatestDialog(), R.id.your_coin)).getText().toString());
        assertEquals(View.VISIBLE, paid.clNeedCoinTips.getVisibility());
        pickFirstGift(shown(open("v2001").get()));
        AppDriver.settle(300);
        assertNotNull(view(ShadowDialog.getLatestDialog(), R.id.your_coin));
        assertEquals(0, coins("u1004"));
    }

    @Test
    public void shareSheetCopiesTheServersLink() {
        actAs("u1001", "tok-alice");
        shown(open("v2006").get()).tvShare.performClick();
        // Both parts are checked because the latest dialog may still be an earlier one; the wait
        // ends only when it holds the copy-link entry.
        AppDriver.waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && view(ShadowDialog.getLatestDialog(), R.id.tv_copy_link) != null);
        view(ShadowDialog.getLatestDialog(), R.id.tv_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must contain the link built from this video's id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("videoDetail?videoId=v2006"));
    }

    @Test
    public void followTheAuthorAndOpenTheirProfile() {
        actAs("u1004", "tok-dana");
        VideoActivity video = open("v2006").get();
        VideoFragmentBinding page = shown(video);
        // The follow button hides once the follow succeeds, after which the author's server record
        // reports is_follower as 1.
        page.ivFollow.performClick();
        AppDriver.waitUntil("the follow", () -> page.ivFollow.getVisibility() == View.GONE);
        assertEquals(1, call(ApiClient.getService().getUserInfo("u1003")).is_follower());
        // Tapping the avatar must start the author's profile with the author's uid in the uid
        // extra.
        page.avatar.performClick();
        Intent profile = shadowOf(video).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u1003", profile.getStringExtra("uid"));
    }

    @Test
    public void pauseLogsThePlay() {
        // No actAs here; pausing the activity is what must raise the server's view count by one.
        int before = Integer.parseInt(detail("v2003").getViews());
        ActivityController<VideoActivity> page = open("v2003");
        shown(page.get());
        page.pause();
        AppDriver.waitUntil("the play log", () -> Integer.parseInt(detail("v2003").getViews()) == before + 1);
    }

    @Test
    public void soBadReportTakesUpToSixReasonsAndText() {
        actAs("u1001", "tok-alice");
        shown(open("v2002").get()).tvSobad.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Seven reasons are clicked against a limit of six: the seventh raises a toast and stays
        // not activated.
        int[] reasons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7};
        for (int id : reasons) view(sheet, id).performClick();
        assertEquals("Select up to 6", ShadowToast.getTextOfLatestToast());
        assertFalse(view(sheet, R.id.btn_7).isActivated());
        EditText text = view(sheet, R.id.et_text);
        // The last text set, the shorter one, is what gets sent and refused, leaving the sheet
        // open; the longer text then goes through and the sheet closes with a success toast.
        text.setText("Far too blurry to watch");
        text.setText("too short");
        view(sheet, R.id.sobad_send).performClick();
        AppDriver.settle(300);
        assertTrue(sheet.isShowing());
        text.setText("Far too blurry to watch");
        view(sheet, R.id.sobad_send).performClick();
        AppDriver.waitUntil("the report", () -> !sheet.isShowing());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAndDislikeAComment() {
        actAs("u1002", "tok-bruno");
        // Re-reads on each call the like count of the first comment on page 1 from the server.
        Supplier<Integer> likes = () -> call(ApiClient.getService().commentList("v2001", 1)).get(0).getLikes();
        int before = likes.get();
        shown(open("v2001").get()).tvComment.performClick();
        ListView list = view(ShadowDialog.getLatestDialog(), R.id.comment_list);
        AppDriver.waitUntil("the comments", () -> list.getAdapter().getCount() > 0);
        // Row 0 is bound off screen through the adapter; its like area is clicked, and its label
        // must show the new count once the server has it.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.ll_like).performClick();
        AppDriver.waitUntil("the comment like", () -> likes.get() == before + 1);
        assertEquals(String.valueOf(before + 1), ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        row.findViewById(R.id.ll_like).performClick();
        AppDriver.waitUntil("the comment dislike", () -> likes.get() == before);
    }

    @Test
    public void deleteOwnVideoFromTheShareSheet() {
        actAs("u1001", "tok-alice");
        AppDriver.launch();
        AppDriver.settle(1000);
        Supplier<Integer> mine = () -> call(ApiClient.getService().getUserVideos("u1001")).size();
        int before = mine.get();
        shown(open("v2005").get()).tvShare.performClick();
        AppDriver.waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && view(ShadowDialog.getLatestDialog(), R.id.delete) != null);
        View delete = view(ShadowDialog.getLatestDialog(), R.id.delete);
        // The delete entry is visible because the acting user owns this video, which the shrinking
        // count of their videos confirms.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Delete asks for confirmation in a second dialog, and its positive button performs the
        // take-down.
        view(ShadowDialog.getLatestDialog(), R.id.btn_pos).performClick();
        AppDriver.waitUntil("the take-down", () -> mine.get() == before - 1);
    }
}
