/*
 * Robolectric tests that drive the profile screens against the stub server inherited from
 * WithStubServer, seeding data through ApiClient's service and `call` before checking what the UI
 * shows. Each test writes a uid and token into AppUtils before any screen is built, then opens the
 * Me tab or a UserInfoActivity. The helpers find fragments by walking nested fragment managers and
 * read a list's rows from its BaseQuickAdapter. They also lay lists out before scrolling or
 * tapping, because view holders exist only after layout. The tests cover paging of the Me tab's
 * lists, sharing the profile link, the audit tip, and back navigation out of pushed video lists.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.AppDriver.settle;
import static com.taltalix.youtime.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.UserInfoActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.VideoInfo;
import com.taltalix.youtime.data.item1;
import com.taltalix.youtime.fragment.MeVideoFragment;
import com.taltalix.youtime.fragment.MylikeTagFragment;
import com.taltalix.youtime.fragment.UserInfoFragment;
import com.taltalix.youtime.fragment.UserInfoFragment2;
import com.taltalix.youtime.fragment.UserVideosFragment;
import com.taltalix.youtime.utils.AppUtils;
import com.youtime.youtime.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Profiles, the rest: the Me tab's paged tabs and share, lists pushed from grids, their author page and back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreJobsTest extends WithStubServer {

    /**
     * Every test calls this before building a screen, so the uid and token are already set when
     * the screens load.
     */
    private static void signIn(String uid, String token) {
        AppUtils.setUid(uid);
        AppUtils.setToken(token);
    }

    /** The first shown fragment of the type (at the tab position, if one is given), however deep. */
    private static <T> T deep(FragmentManager fm, Class<T> type, int position) {
        // The search is depth-first in each manager's own order, and a fragment is checked before
        // its children, so an outer match wins over a nested one. A match needs a created view;
        // with position >= 0 it also needs a "position" argument equal to it, and requireArguments
        // throws if the matching fragment has no arguments. Returns null when nothing matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && (position < 0 || f.requireArguments().getInt("position") == position)) return type.cast(f);
            // Only added fragments are searched inside, since calling getChildFragmentManager on a
            // fragment that has no host throws.
            T inner = f.isAdded() ? deep(f.getChildFragmentManager(), type, position) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static MainActivity meTab(String uid, String token) {
        signIn(uid, token);
        MainActivity main = AppDriver.launch();
        // rb_my selects the Me tab, and the 300 ms settle lets its fragments attach before the
        // tests search for them.
        main.findViewById(R.id.rb_my).performClick();
        settle(300);
        return main;
    }

    private static RecyclerView grid(FragmentActivity host, int position) {
        // The tests use position 0 for the own-videos tab and 1 for the likes tab. A missing tab
        // makes requireView throw a NullPointerException.
        MeVideoFragment tab = deep(host.getSupportFragmentManager(), MeVideoFragment.class, position);
        return tab.requireView().findViewById(R.id.recycler_view);
    }

    private static List<?> data(RecyclerView list) {
        // The list is read anew on each call, so the waitUntil lambdas see the rows present at
        // each check.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void scrollToEnd(RecyclerView list) {
        // The list is laid out before the scroll so it has measured rows to scroll over, and again
        // after so the scroll takes effect. The tests then wait for the next page to arrive.
        AppDriver.layOut(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.layOut(list);
    }

    private static void tap(RecyclerView list, int position) {
        AppDriver.layOut(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, hence the
        // layOut above. The 500 ms settle lets whatever the tap opens come up.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(500);
    }

    private static String key(String name) {
        // Uploads three bytes as a multipart "file" part under the given name for the signed-in
        // uid, and returns the storage key from the server's reply.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("application/octet-stream")));
        return call(ApiClient.getService().upload_file(part, AppUtils.getUid())).getKey();
    }

    @Test
    public void meTabPagesItsVideosAndLikesAndListsLikedTags() {
        signIn("u1002", "tok-bruno");
        // The same two keys serve as the file and cover of all 11 uploads, and the same user then
        // likes each one.
        String video = key("clip.mp4");
        String cover = key("cover.png");
        for (int i = 0; i < 11; i++) {
            String id = call(ApiClient.getService().upload("u1002", video, cover, "Clip " + i, 5L, 0, ""));
            call(ApiClient.getService().likes(id, "u1002", "likes"));
        }
        call(ApiClient.getService().like_tag("u1002", "likes", "food"));
        // Each expected total adds the first page of 10 to whatever the server returns for page 2,
        // so the count holds whatever the user already had. For example, a second page of 3 rows
        // gives 13.
        int videos = 10 + call(ApiClient.getService().getUserVideos("u1002", 2)).size();
        int likes = 10 + call(ApiClient.getService().getUserLikes("u1002", 2)).size();

        MainActivity main = meTab("u1002", "tok-bruno");
        RecyclerView mine = grid(main, 0);
        waitUntil("the first page of videos", () -> data(mine).size() == 10);
        // The pause lets the first load finish before the scroll asks for more.
        settle(1000);
        scrollToEnd(mine);
        waitUntil("the next page of videos", () -> data(mine).size() == videos);

        main.findViewById(R.id.rb_like).performClick();
        // rb_like shows the likes tab, which is looked up at position 1.
        RecyclerView liked = grid(main, 1);
        waitUntil("the first page of likes", () -> data(liked).size() == 10);
        scrollToEnd(liked);
        waitUntil("the next page of likes", () -> data(liked).size() == likes);

        main.findViewById(R.id.rb_like_tag).performClick();
        settle(300);
        // Position -1 accepts any MylikeTagFragment with a view, and the test expects just the one
        // "food" tag liked above.
        RecyclerView tags = deep(main.getSupportFragmentManager(), MylikeTagFragment.class, -1).requireView().findViewById(R.id.rv_like_tag);
        waitUntil("the liked tags", () -> data(tags).size() == 1);
        assertEquals("food", ((item1) data(tags).get(0)).getTitle());
    }

    @Test
    public void shareProfileCopiesTheProfileLinkOrOffersTheApps() {
        MainActivity main = meTab("u1003", "tok-chen");
        View me = deep(main.getSupportFragmentManager(), UserInfoFragment2.class, -1).requireView();
        // Waits for the nickname, so the profile has loaded before the share button is tapped.
        waitUntil("Chen's profile", () -> AppDriver.visibleTexts(me).contains("Chen"));
        me.findViewById(R.id.iv_share).performClick();
        // The copy-link row of the first sheet must show the "copy success" toast. It must also
        // put a link on the clipboard that ends in the user's path, uid then nickname.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy_link).performClick();
        assertEquals("copy success", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/user/u1003/Chen"));
        // A second tap opens a new sheet. Its more-share row must close that sheet and start a
        // chooser for result whose wrapped intent carries the same link as EXTRA_TEXT.
        me.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_more_share).performClick();
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT).endsWith("/user/u1003/Chen"));
    }

    /** Opens the tapped own video from the Me tab and swipes to its author page. */
    private static UserInfoFragment authorPage(MainActivity main, int row) {
        // Waits for at least one own video, taps the given row, then moves the pushed
        // UserVideosFragment's pager to page 1. The author's UserInfoFragment is found in that
        // list's child fragment manager, and the wait ends once the author's first row has a
        // non-empty video id.
        RecyclerView mine = grid(main, 0);
        waitUntil("the own videos", () -> !data(mine).isEmpty());
        tap(mine, row);
        UserVideosFragment list = deep(main.getSupportFragmentManager(), UserVideosFragment.class, -1);
        ((ViewPager) list.requireView().findViewById(R.id.view_pager)).setCurrentItem(1);
        settle(300);
        UserInfoFragment author = deep(list.getChildFragmentManager(), UserInfoFragment.class, -1);
        RecyclerView videos = author.requireView().findViewById(R.id.recycler_view);
        waitUntil("the author's videos", () -> !((VideoInfo) data(videos).get(0)).getVideo_id().isEmpty());
        return author;
    }

    @Test
    public void ownVideoUnderAuditShowsTheTipInsteadOfPlaying() {
        MainActivity main = meTab("u1004", "tok-dana");
        RecyclerView mine = grid(main, 0);
        waitUntil("Dana's videos, one under audit", () -> data(mine).size() == 2);
        // The row whose audit value is "0" is the one under audit: pending is 0 when the first row
        // has that value, otherwise 1. That row must show the iv_checking mark.
        int pending = "0".equals(((VideoInfo) data(mine).get(0)).getAudit()) ? 0 : 1;
        AppDriver.layOut(mine);
        assertEquals(View.VISIBLE, mine.findViewHolderForAdapterPosition(pending).itemView.findViewById(R.id.iv_checking).getVisibility());

        // The other row, 1 - pending, is tapped to open the list, since the pending row is the one
        // with the tip.
        UserInfoFragment author = authorPage(main, 1 - pending);
        assertTrue(AppDriver.visibleTexts(author.userinfoHeadView).contains("Dana"));
        RecyclerView videos = author.requireView().findViewById(R.id.recycler_view);
        // Adapter positions run one ahead of data indexes because the author list has a head view.
        // So row starts at 1 and is raised until data[row - 1] is the audited video; if that video
        // is data index 1, row 2 is tapped. The loop runs past the end if no row has audit "0".
        int row = 1;
        while (!"0".equals(((VideoInfo) data(videos).get(row - 1)).getAudit())) row++;
        tap(videos, row);
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Please wait patiently for the video audit"));
        // Only the list pushed by authorPage stays on the back stack, because tapping the audited
        // video opens none.
        assertEquals("no list opens", 1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void listBackReturnsToTheListThatPushedIt() {
        MainActivity main = meTab("u1001", "tok-alice");
        // authorPage pushes the first list (back stack 1). Tapping row 1, the author's first video
        // after the head view, pushes a second (back stack 2).
        UserInfoFragment author = authorPage(main, 0);
        UserVideosFragment first = deep(main.getSupportFragmentManager(), UserVideosFragment.class, -1);
        tap(author.requireView().findViewById(R.id.recycler_view), 1);
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        // The second list is found as the UserVideosFragment that is not the first.
        UserVideosFragment second = (UserVideosFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserVideosFragment && f != first).findFirst().get();
        ((ViewGroup) second.requireView()).getChildAt(1).performClick();
        settle(300);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertSame(first, deep(main.getSupportFragmentManager(), UserVideosFragment.class, -1));
    }

    @Test
    public void listBackInAProfileScreenClosesItAndTheNextProfileStaysOpen() {
        signIn("u1001", "tok-alice");
        // UserInfoActivity takes the profile's uid as the "uid" extra.
        UserInfoActivity chen = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "u1003")).setup().get();
        RecyclerView videos = chen.findViewById(R.id.recycler_view);
        waitUntil("Chen's videos", () -> !((VideoInfo) data(videos).get(0)).getVideo_id().isEmpty());
        // Row 1 is the first video after the head view, and its list is pushed inside this
        // activity. With no list beneath it, that list's back control must finish the activity.
        tap(videos, 1);
        UserVideosFragment list = deep(chen.getSupportFragmentManager(), UserVideosFragment.class, -1);
        ((ViewGroup) list.requireView()).getChildAt(1).performClick();
        settle(300);
        assertTrue(chen.isFinishing());

        UserInfoActivity dana = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "u1004")).setup().get();
        settle(300);
        // A second profile screen, built after the first one finished, must still be open after
        // 300 ms.
        assertFalse("the earlier finish does not close a new profile", dana.isFinishing());
    }
}
