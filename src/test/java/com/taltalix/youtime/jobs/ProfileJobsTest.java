/*
 * Tests profiles, follows and personal lists through the app's own screens against the stub server
 * from WithStubServer. signIn sets the uid and token that both the screens and direct API calls
 * use. The direct calls confirm on the server what the screens show. openProfile builds
 * UserInfoActivity for a given uid, and meTab launches MainActivity and opens its "me" tab.
 * Helpers locate fragments, read view texts, and lay out a list before clicking a row, because the
 * answers arrive asynchronously and are awaited with AppDriver.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.AppDriver.deep;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.activity.FollowActivity;
import com.taltalix.youtime.activity.MyGoldCoinsActivity;
import com.taltalix.youtime.activity.SettingActivity;
import com.taltalix.youtime.activity.ReportActivity;
import com.taltalix.youtime.data.FollowItemBean;
import com.taltalix.youtime.fragment.FollowInfoFragment;
import com.taltalix.youtime.fragment.FollowListFragment;
import com.taltalix.youtime.fragment.UserFollowingFragment;
import com.taltalix.youtime.fragment.MeVideoFragment;
import com.taltalix.youtime.fragment.UserInfoFragment2;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.UserInfoActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.data.VideoInfo;
import com.taltalix.youtime.fragment.UserInfoFragment;
import com.taltalix.youtime.fragment.UserVideosFragment;
import com.taltalix.youtime.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Profiles, follows and personal lists, driven through the app's screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends WithStubServer {

    private static void signIn(String uid, String token) {
        AppUtils.setUid(uid);
        AppUtils.setToken(token);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static UserInfoActivity openProfile(String uid) {
        // UserInfoActivity reads the profile's uid from the "uid" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", uid);
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    /**
     * Returns the first UserInfoFragment attached to the activity, and fails the test if there is
     * none.
     */
    private static UserInfoFragment profileOf(UserInfoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) return (UserInfoFragment) f;
        }
        throw new AssertionError("no profile shown");
    }

    @Test
    public void anotherUsersProfileFollowsAndUnfollowsWithCounts() {
        signIn("u1001", "tok-alice");
        UserInfoActivity activity = openProfile("u1002");
        View head = profileOf(activity).userinfoHeadView;
        // The header fills in only after the server answers, so the nickname is awaited before the
        // other fields are checked.
        AppDriver.waitUntil("Bruno's header", () -> text(head, R.id.tv_nickname).equals("Bruno"));
        assertEquals("YouTime ID:u1002", text(head, R.id.tv_id));
        assertEquals("2", text(head, R.id.tv_followers));
        // A visible "following" button means u1001 already follows u1002.
        assertEquals(View.VISIBLE, head.findViewById(R.id.btn_following).getVisibility());

        // Unfollowing lowers the count from 2 to 1 and swaps in the follow button. The server then
        // confirms is_follower = 0 and one follower.
        head.findViewById(R.id.btn_following).performClick();
        AppDriver.waitUntil("unfollowed", () -> text(head, R.id.tv_followers).equals("1"));
        assertEquals(View.VISIBLE, head.findViewById(R.id.btn_follow).getVisibility());
        UserInfo bruno = call(ApiClient.getService().getUserInfo("u1002"));
        assertEquals(0, bruno.is_follower());
        assertEquals(1, bruno.getFollower());

        head.findViewById(R.id.btn_follow).performClick();
        AppDriver.waitUntil("followed again", () -> text(head, R.id.tv_followers).equals("2"));
        assertEquals(1, call(ApiClient.getService().getUserInfo("u1002")).is_follower());
    }

    @Test
    public void profileGridOpensTheTappedVideoAndChecksCoinsForPaidOnes() {
        signIn("u1001", "tok-alice");
        UserInfo me = call(ApiClient.getService().getUserInfo("u1001"));
        // With only 5 coins stored locally, opening a paid video must be refused.
        me.setCoin(5);
        AppUtils.setUserInfo(me);
        UserInfoActivity activity = openProfile("u1002");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        AppDriver.waitUntil("Bruno's videos", () -> adapter.getData().size() == 2
                && !((VideoInfo) adapter.getData().get(0)).getVideo_id().isEmpty());
        List<?> videos = adapter.getData();
        // `paid` is the data index of the paid video: 0 if the first video is paid, and 1
        // otherwise.
        int paid = ((VideoInfo) videos.get(0)).getPaid() > 0 ? 0 : 1;

        // Grid positions are one past the data index, so paid + 1 is the paid video's row. For
        // example, if paid = 0, position 1 is clicked and produces the coin toast.
        clickItem(grid, paid + 1);
        assertEquals("Gold coin isn't enough", ShadowToast.getTextOfLatestToast());

        // 2 − paid is the row of the free video. Its data index, 1 − paid, must become the pager's
        // current item.
        clickItem(grid, 2 - paid);
        AppDriver.waitUntil("the video list", () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserVideosFragment));
        ViewPager pager = activity.findViewById(R.id.check_three);
        assertEquals(1 - paid, pager.getCurrentItem());
    }

    /**
     * Settles and lays out the list so the row has a view holder, fails the test if the row is
     * still missing, then clicks it and settles again.
     */
    private static void clickItem(RecyclerView grid, int position) {
        AppDriver.settle(200);
        AppDriver.layOut(grid);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertTrue("item " + position + " shown", holder != null);
        holder.itemView.performClick();
        AppDriver.settle(300);
    }
    /**
     * Returns the first fragment of the given type. A negative position accepts any match;
     * otherwise the fragment's "position" argument must equal it, and a fragment without arguments
     * makes requireArguments throw.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type, int position) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && (position < 0 || f.requireArguments().getInt("position") == position)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Signs in, launches the app and switches to the "me" tab. The -1 accepts whichever
     * UserInfoFragment2 is attached.
     */
    private static UserInfoFragment2 meTab(String uid, String token) {
        signIn(uid, token);
        MainActivity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        AppDriver.settle(300);
        return find(main.getSupportFragmentManager().getFragments(), UserInfoFragment2.class, -1);
    }

    @Test
    public void meTabShowsOwnProfileAndItsFollowLists() {
        UserInfoFragment2 me = meTab("u1001", "tok-alice");
        View v = me.requireView();
        AppDriver.waitUntil("Alice's profile", () -> text(v, R.id.tv_nickname).equals("Alice") && text(v, R.id.tv_followers).equals("1"));
        // The id label here has no space after "YouTime", unlike the one in the other user's
        // profile header.
        assertEquals("YouTimeID:u1001", text(v, R.id.tv_id));
        assertEquals("1", text(v, R.id.tv_following));
        assertEquals("500", text(v, R.id.iv_my_coins));
        // The child at position 0 holds the user's own videos; here that is one video, v2005.
        MeVideoFragment videos = find(me.getChildFragmentManager().getFragments(), MeVideoFragment.class, 0);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) ((RecyclerView) videos.requireView().findViewById(R.id.recycler_view)).getAdapter();
        AppDriver.waitUntil("Alice's videos", () -> grid.getData().size() == 1);
        assertEquals("v2005", ((VideoInfo) grid.getData().get(0)).getVideo_id());

        v.findViewById(R.id.ll_followers).performClick();
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        // The FollowActivity is built from the intent the followers row started, so whatever that
        // intent carries shapes the lists.
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class, next).setup().get();
        TabLayout tabs = follow.findViewById(R.id.tab_layout);
        AppDriver.waitUntil("follow lists", () -> listed(follow, "follow").equals(List.of("Dana")));
        assertEquals("1 Followers", tabs.getTabAt(0).getText().toString());
        assertEquals("1 Following", tabs.getTabAt(1).getText().toString());
        ((ViewPager) follow.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.waitUntil("following list", () -> listed(follow, "following").equals(List.of("Bruno")));
    }

    @Test
    public void signedOutMeTabShowsThePlaceholderAndItsEntriesOpen() {
        // signed out: a device without an id, whose anonymous login the server refuses
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "");
        // Empty credentials together with a refused anonymous login leave the placeholder nickname
        // and the masked id.
        UserInfoFragment2 me = meTab("", "");
        View v = me.requireView();
        AppDriver.settle(500);
        assertEquals("YouTime", text(v, R.id.tv_nickname));
        assertEquals("YouTimeID: ***********", text(v, R.id.tv_id));
        // Even when signed out, the settings and coin entries still open their screens.
        v.findViewById(R.id.iv_more).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(me.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        v.findViewById(R.id.iv_my_coins).performClick();
        assertEquals(MyGoldCoinsActivity.class.getName(), shadowOf(me.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Collects the nicknames shown in every FollowListFragment whose "type" argument matches.
     * Fragments without a view are skipped, because requireView would throw on them.
     */
    private static List<String> listed(FollowActivity follow, String type) {
        List<String> names = new ArrayList<>();
        for (Fragment f : follow.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowListFragment && type.equals(f.requireArguments().getString("type")) && f.getView() != null) {
                RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
                for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((FollowItemBean) o).getNickname());
            }
        }
        return names;
    }

    @Test
    public void ownVideoIsTakenDownFromTheMeTabGrid() {
        UserInfoFragment2 me = meTab("u1003", "tok-chen");
        MeVideoFragment videos = find(me.getChildFragmentManager().getFragments(), MeVideoFragment.class, 0);
        RecyclerView list = videos.requireView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppDriver.waitUntil("Chen's videos", () -> grid.getData().size() == 2);
        // The two videos may come in either order, so the row of v2006 is looked up first.
        int at = ((VideoInfo) grid.getData().get(0)).getVideo_id().equals("v2006") ? 0 : 1;
        AppDriver.settle(200);
        AppDriver.layOut(list);
        // Tapping the take-down icon opens a confirmation dialog, and btn_pos confirms it.
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_rejec).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Screens of earlier tests stay alive on the app's bus, so the toast, not this grid, is awaited.
        AppDriver.waitUntil("the take-down", () -> "Delete Success".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast confirms the take-down, and the server's first page of videos shrinks
        // from two to one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, call(ApiClient.getService().getUserVideos("u1003", 1)).size());
    }
    @Test
    public void reportAUserChecksTheFormAndUploadsThePhoto() throws Exception {
        signIn("u1001", "tok-alice");
        UserInfoActivity profile = openProfile("u1002");
        profile.findViewById(R.id.report).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText reason = report.findViewById(R.id.ed_report);
        EditText email = report.findViewById(R.id.ed_report_emile);
        View submit = report.findViewById(R.id.button_sure);

        reason.setText("  Spam videos ");
        // The counter counts the trimmed text: "  Spam videos " becomes "Spam videos", which is 11
        // characters, so it shows 11/200.
        assertEquals("11/200", text(report.getWindow().getDecorView(), R.id.tv_ed_num));
        submit.performClick();
        // With no e-mail entered, submitting shows no toast at all.
        assertNull("no e-mail, no request", ShadowToast.getTextOfLatestToast());
        email.setText("alice@");
        submit.performClick();
        assertEquals("Incorrect email", ShadowToast.getTextOfLatestToast());

        File picked = new File(report.getCacheDir(), "shot.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3, 4});
        report.findViewById(R.id.add_photo).performClick();
        // Tapping add-photo starts a pick request. The test answers it with a 4-byte file as
        // though that file had been picked.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        email.setText("alice@example.com");
        submit.performClick();
        AppDriver.waitUntil("the success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The server serves the upload under the report's thumbnail key. Equal bytes prove that
        // the picked file was sent.
        try (InputStream in = new URL(server.baseUrl() + "files/" + report.getThumbnailKey()).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3, 4}, in.readAllBytes());
        }
    }

    @Test
    public void aFailedReportLetsTheUserSubmitAgain() {
        signIn("u1001", "tok-alice");
        // u9999 is a uid used here for a report whose submission fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("user_uid", "u9999");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ((EditText) report.findViewById(R.id.ed_report)).setText("Spam");
        ((EditText) report.findViewById(R.id.ed_report_emile)).setText("alice@example.com");
        report.findViewById(R.id.button_sure).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // After the failure the loading dialog closes and no success dialog appears, so the form
        // stays open for another try.
        AppDriver.waitUntil("the loading dialog closed", () -> !loading.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
    @Test
    public void followingFeedShowsFollowedUsersVideosAndOpensThem() {
        signIn("u1001", "tok-alice");
        MainActivity main = AppDriver.launch();
        // deep searches nested fragment managers, because the feed fragment sits inside another
        // fragment.
        AppDriver.waitUntil("the following feed", () -> deep(main.getSupportFragmentManager(), FollowInfoFragment.class) != null);
        RecyclerView list = deep(main.getSupportFragmentManager(), FollowInfoFragment.class).requireView().findViewById(R.id.recycler_fo);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppDriver.waitUntil("Bruno's videos in the feed", () -> feed.getData().size() == 2);
        for (Object o : feed.getData()) assertEquals("u1002", ((VideoInfo) o).getAuthor().getUid());
        AppDriver.waitUntil("the feed's rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) {
            View tip = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_need_coin_tips);
            // Each row shows the coin tip exactly when its video is paid.
            assertEquals("row " + i, ((VideoInfo) feed.getData().get(i)).getPaid() != 0, tip.getVisibility() == View.VISIBLE);
        }
        // Unlike the profile grid, this feed has no offset: position 0 is data index 0, so the
        // pager should open at item 0.
        clickItem(list, 0);
        AppDriver.waitUntil("the video list", () -> deep(main.getSupportFragmentManager(), UserFollowingFragment.class) != null);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.check_three)).getCurrentItem());
    }
}
