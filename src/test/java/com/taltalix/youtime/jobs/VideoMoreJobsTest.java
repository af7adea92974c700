/*
 * Covers the remaining video features: download with its progress overlay and bus events, tappable
 * hashtags, the home pager's following and author pages and its paging, the retry row after a
 * failed feed load, gift history banners, and share targets that pay a reward. Fragments are found
 * by walking the fragment tree by type, list sizes come from the first RecyclerView's adapter
 * data, and shareSheet opens the sheet and waits for it. Failure paths stop the shared server with
 * withServerStopped, which restarts it on the same port so later steps and tests still reach it.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.jobs.VideoJobsTest.actAs;
import static com.taltalix.youtime.jobs.VideoJobsTest.coins;
import static com.taltalix.youtime.jobs.VideoJobsTest.firstRecycler;
import static com.taltalix.youtime.jobs.VideoJobsTest.open;
import static com.taltalix.youtime.jobs.VideoJobsTest.shown;
import static com.taltalix.youtime.jobs.VideoJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.KeyWord2Activity;
import com.taltalix.youtime.activity.VideoActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.binding.HomeBinding;
import com.taltalix.youtime.binding.VideoFragmentBinding;
import com.taltalix.youtime.data.CommentItem;
import com.taltalix.youtime.fragment.FollowInfoFragment;
import com.taltalix.youtime.fragment.UserInfoFragment;
import com.facebook.internal.FacebookDialogBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltalix.youtime.widget.VerticalViewPager1;
import com.taltalix.youtime.event.BarEvent;
import com.taltalix.youtime.fragment.HomeFragment;
import com.taltalix.youtime.utils.RxBus;
import com.taltalix.youtime.utils.cache.MySharedPreferencesUtils;
import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.function.Supplier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;

/** Watching videos, the rest: download, hashtags, the home pager's pages, gift history, share targets. */
@RunWith(RobolectricTestRunner.class)
public class VideoMoreJobsTest extends WithStubServer {

    /**
     * Searches by type and requires a created view, where the video finder requires resumed state;
     * the unchecked cast is preceded by the isInstance check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return (T) f;
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Assumes the first RecyclerView under root uses a BaseQuickAdapter and counts its data list,
     * not the rows laid out.
     */
    private static int listed(View root) {
        return ((BaseQuickAdapter<?, ?>) firstRecycler(root).getAdapter()).getData().size();
    }

    /**
     * The fragment is looked up again after the wait because the wait keeps only a boolean.
     */
    private static HomeBinding home(MainActivity main) {
        AppDriver.waitUntil("the home tab", () -> fragment(main.getSupportFragmentManager(), HomeFragment.class) != null);
        return HomeBinding.bind(fragment(main.getSupportFragmentManager(), HomeFragment.class).requireView());
    }

    /**
     * Returns only once the latest dialog is showing and holds the Facebook entry, so a sheet
     * dismissed earlier is not returned.
     */
    private static Dialog shareSheet(VideoFragmentBinding page) {
        page.tvShare.performClick();
        AppDriver.waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && view(ShadowDialog.getLatestDialog(), R.id.tv_fb) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the steps while the server is down, then starts it again on its port. */
    private static void withServerStopped(Runnable steps) throws Exception {
        // The port is read before stopping so the restarted server is reachable at the same base
        // URL.
        int port = server.port();
        server.stop();
        try {
            steps.run();
        } finally {
            // The finally block restarts the server even when the steps throw, e.g. on a failed
            // assertion, and reassigns the shared field.
            server = StubServer.start(port, Paths.get("stubs/server/data"));
        }
    }

    @Test
    public void downloadShowsItsProgressOnTheHomeTab() {
        MainActivity main = AppDriver.launch();
        HomeBinding home = home(main);
        // A list that tolerates adds from the subscriber while the test thread reads it.
        List<Integer> stages = new CopyOnWriteArrayList<>();
        Disposable bar = RxBus.getDefault().toObservable(BarEvent.class).subscribe(e -> stages.add(e.getType()));
        view(shareSheet(shown(main)), R.id.tv_download).performClick();
        assertEquals(View.VISIBLE, home.fiDown.getVisibility());
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil("the download", () -> "Download successful".equals(ShadowToast.getTextOfLatestToast()));
        bar.dispose();
        assertEquals(View.GONE, home.fiDown.getVisibility());
        // Stages 0, 1 and 2 must each appear at least once and the last event must be 4; repeats
        // in between are allowed.
        assertTrue(stages.toString(), stages.containsAll(List.of(0, 1, 2)) && stages.get(stages.size() - 1) == 4);
        // The saved file is matched to the served media file by length only.
        File saved = new File(main.getExternalFilesDir(null), "youtime/clip_red.mp4");
        assertEquals(new File("stubs/server/data/media/clip_red.mp4").length(), saved.length());
        // A second download of the same clip is refused with a toast.
        view(shareSheet(shown(main)), R.id.tv_download).performClick();
        assertEquals("It has been downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hashtagInTheCaptionOpensItsTopic() {
        MainActivity main = AppDriver.launch();
        VideoFragmentBinding page = shown(main);
        Spanned caption = (Spanned) page.content.getText();
        ClickableSpan[] tags = caption.getSpans(0, caption.length(), ClickableSpan.class);
        // Drops the span's first and last character; the first is the '#' that the topic page
        // shows in front of the tag.
        String tag = caption.subSequence(caption.getSpanStart(tags[0]) + 1, caption.getSpanEnd(tags[0]) - 1).toString();
        tags[0].onClick(page.content);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KeyWord2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(tag, next.getStringExtra("type"));
        KeyWord2Activity topic = Robolectric.buildActivity(KeyWord2Activity.class, next).setup().get();
        assertTrue(AppDriver.visibleTexts(topic.getWindow().getDecorView()).contains("#" + tag));
        // The expected count is page 1 of the server's topic list for the same tag.
        int tagged = call(ApiClient.getService().list(1, "topic", tag, "")).getItems().size();
        AppDriver.waitUntil("the topic's videos", () -> listed(topic.getWindow().getDecorView()) == tagged);
    }

    @Test
    public void homePagerShowsFollowingAndTheAuthorsPageAndLoadsMore() {
        actAs("u1001", "tok-alice");
        MainActivity main = AppDriver.launch();
        HomeBinding home = home(main);
        shown(main);
        // The home fragment's child manager holds the pager's pages, which the waits below search.
        FragmentManager pages = fragment(main.getSupportFragmentManager(), HomeFragment.class).getChildFragmentManager();
        home.followingText.performClick();
        // The following page must list exactly two entries for this user.
        AppDriver.waitUntil("the following page", () -> fragment(pages, FollowInfoFragment.class) != null
                && listed(fragment(pages, FollowInfoFragment.class).requireView()) == 2);
        home.popularText.performClick();
        // Setting the pager to index 2 without animation shows the author's page, and the bottom
        // radio group must be hidden there.
        home.viewPager.setCurrentItem(2, false);
        AppDriver.waitUntil("the author's page", () -> fragment(pages, UserInfoFragment.class) != null
                && AppDriver.visibleTexts(fragment(pages, UserInfoFragment.class).requireView()).contains("Bruno"));
        assertEquals(View.GONE, main.findViewById(R.id.radio_group).getVisibility());
        home.viewPager.setCurrentItem(1, false);
        VerticalViewPager1 videos = main.findViewById(R.id.check_one);
        int first = videos.getAdapter().getCount();
        // Jumping to the second-to-last video triggers loading more: with 10 loaded, position 8 is
        // shown and the wait ends once the count exceeds 10.
        videos.setCurrentItem(first - 2, false);
        AppDriver.waitUntil("more videos", () -> videos.getAdapter().getCount() > first);
    }

    @Test
    public void feedFailureShowsTheRetryRow() throws Exception {
        // A one-element array lets the lambda hand back the activity, since captured locals must
        // be effectively final.
        MainActivity[] main = new MainActivity[1];
        // Only the launch runs while the server is down; the retry tap comes after the restart, so
        // the reload can succeed.
        withServerStopped(() -> main[0] = AppDriver.launch());
        HomeBinding home = home(main[0]);
        AppDriver.waitUntil("the retry row", () -> home.llTry.getVisibility() == View.VISIBLE);
        home.tvTry.performClick();
        // The retry row hides as soon as it is tapped, before the reload finishes.
        assertEquals(View.GONE, home.llTry.getVisibility());
        AppDriver.waitUntil("the feed", () -> ((VerticalViewPager1) main[0].findViewById(R.id.check_one)).getAdapter().getCount() > 0);
    }

    @Test
    public void downloadFailureEndsTheOverlay() throws Exception {
        MainActivity main = AppDriver.launch();
        HomeBinding home = home(main);
        Dialog sheet = shareSheet(shown(main));
        // The sheet is opened before the server stops, so only the download itself fails.
        withServerStopped(() -> {
            view(sheet, R.id.tv_download).performClick();
            assertEquals(View.VISIBLE, home.fiDown.getVisibility());
            AppDriver.waitUntil("the failure", () -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(View.GONE, home.fiDown.getVisibility());
        // The failure must leave no partial file behind.
        assertFalse(new File(main.getExternalFilesDir(null), "youtime/clip_red.mp4").exists());
    }

    @Test
    public void giftHistoryPlaysOnTheVideo() {
        actAs("u1002", "tok-bruno");
        // A gift is recorded through the API before the page opens, so the page finds it on record
        // when it loads.
        call(ApiClient.getService().gift("gift", "Rose", 1, "v2003", 0));
        VideoFragmentBinding page = shown(open("v2003").get());
        // The banner shows for three seconds of the looper's clock; its texts stay after it hides.
        View banner = page.giftRoot.getChildAt(0);
        AppDriver.waitUntil("the gift banner", () -> "sent Rose".equals(((TextView) banner.findViewById(R.id.gift_text)).getText().toString()));
        assertEquals("Bruno", ((TextView) banner.findViewById(R.id.gift_user)).getText().toString());
    }

    @Test
    public void shareTargetsEarnTheShareReward() {
        actAs("u1003", "tok-chen");
        int before = coins("u1003");
        VideoActivity video = open("v2001").get();
        VideoFragmentBinding page = shown(video);
        // Facebook share dialogs report success while this flag is set, and the finally block
        // resets it so the next test sees the default.
        FacebookDialogBase.setTestSharesSucceed(true);
        try {
            view(shareSheet(page), R.id.tv_fb).performClick();
            // Each completed share adds one coin, so the balance goes to before plus 1, 2 and 3
            // across the three targets.
            AppDriver.waitUntil("the Facebook reward", () -> coins("u1003") == before + 1);
            view(shareSheet(page), R.id.fb_messenger).performClick();
            AppDriver.waitUntil("the Messenger reward", () -> coins("u1003") == before + 2);
        } finally {
            FacebookDialogBase.setTestSharesSucceed(false);
        }
        view(shareSheet(page), R.id.tv_what_app).performClick();
        // WhatsApp is started for a result with its package and the video link in the text; the
        // reward comes only after RESULT_OK is fed back.
        Intent whatsApp = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains("videoDetail?videoId=v2001"));
        shadowOf(video).receiveResult(whatsApp, Activity.RESULT_OK, null);
        AppDriver.waitUntil("the WhatsApp reward", () -> coins("u1003") == before + 3);
    }

    @Test
    public void unfinishedSharesEarnNothing() {
        actAs("u1003", "tok-chen");
        int before = coins("u1003");
        VideoActivity video = open("v2001").get();
        VideoFragmentBinding page = shown(video);
        // Facebook without the success flag, a cancelled chooser, and WhatsApp once
        // checkActivities makes unresolvable intents fail must all leave the balance unchanged.
        view(shareSheet(page), R.id.tv_fb).performClick();
        view(shareSheet(page), R.id.tv_more_share).performClick();
        Intent chooser = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(video).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view(shareSheet(page), R.id.tv_what_app).performClick();
        assertEquals("WhatsApp have not been installed.", ShadowToast.getTextOfLatestToast());
        // A fixed pause, since the expected outcome is no change.
        AppDriver.settle(500);
        assertEquals(before, coins("u1003"));
    }

    @Test
    public void commentLikeIsRememberedWhenTheCommentsReopen() {
        actAs("u1004", "tok-dana");
        // Re-reads on each call so the latest server likes and the comment id are seen.
        Supplier<CommentItem> first = () -> call(ApiClient.getService().commentList("v2002", 1)).get(0);
        int before = first.get().getLikes();
        VideoFragmentBinding page = shown(open("v2002").get());
        // The first pass likes and the second unlikes, each in a freshly opened comment sheet, so
        // the second pass depends on the like state kept in shared preferences under the comment
        // id.
        for (boolean like : new boolean[] {true, false}) {
            page.tvComment.performClick();
            ListView list = view(ShadowDialog.getLatestDialog(), R.id.comment_list);
            AppDriver.waitUntil("the comments", () -> list.getAdapter().getCount() > 0);
            list.getAdapter().getView(0, null, list).findViewById(R.id.ll_like).performClick();
            AppDriver.waitUntil("the stored like", () -> like == MySharedPreferencesUtils.getBoolean(list.getContext(), first.get().getCid(), false));
            assertEquals(like ? before + 1 : before, first.get().getLikes());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
