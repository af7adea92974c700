/*
 * Robolectric tests for the search screens, topic and hashtag pages, list tab, ranking, liked tags
 * and vertically paged video screens, run against the stub server from WithStubServer. A test
 * either starts from MainActivity through AppDriver.launch and follows each started intent with
 * next and open, or builds the screen directly with the extras it needs. Where a screen needs a
 * signed-in user, the uid and token are set through AppUtils first. Server state is seeded or read
 * back through ApiClient's service and `call`. Rows are read and tapped through their
 * BaseQuickAdapter, and fragments are found with page at the top level or with find across nested
 * managers.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.youtime.youtime.R;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.KeyWord2Activity;
import com.taltalix.youtime.activity.KeyWordActivity;
import com.taltalix.youtime.activity.VideoListActivity;
import com.taltalix.youtime.activity.RankingListActivity;
import com.taltalix.youtime.activity.SearchActivity;
import com.taltalix.youtime.activity.SearchResultActivity;
import com.taltalix.youtime.adapter.SearchHistoryAdapter;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.item1;
import com.taltalix.youtime.activity.PlayLisstVideoActivity;
import com.taltalix.youtime.fragment.HotListFragment;
import com.taltalix.youtime.fragment.KeyWord2Fragment;
import com.taltalix.youtime.fragment.MylikeTagFragment;
import com.taltalix.youtime.widget.VerticalViewPager;
import com.taltalix.youtime.widget.VerticalViewPager1;
import org.robolectric.android.controller.ActivityController;
import com.taltalix.youtime.fragment.SearchTopicFragment;
import com.taltalix.youtime.fragment.SearchUserFragment;
import com.taltalix.youtime.fragment.SearchVideoFragment;
import com.taltalix.youtime.fragment.UserVideosFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.taltalix.youtime.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The search, topic, list-tab and ranking jobs, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends WithStubServer {

    /** The next screen the activity started (permission requests skipped), or null. */
    private static Intent next(Activity from) {
        Intent next;
        // Each call removes the started intent it returns, so successive calls walk through the
        // starts, and entries without a component are dropped along the way.
        do next = shadowOf(from).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Fails with a NullPointerException when nothing was started, and with an assertion error
        // when a different screen was. The screen is then built with that same intent, so it gets
        // the caller's extras.
        Intent next = next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, next).setup().get();
    }

    private static List<String> history(SearchActivity search) {
        SearchHistoryAdapter adapter = (SearchHistoryAdapter) search.binding.skyword.getAdapter();
        // A list that exists but is hidden counts as no history, the same as having no adapter.
        return adapter == null || !search.binding.skyword.isShown() ? Collections.emptyList() : adapter.getSearchList();
    }

    private static SearchActivity submit(SearchActivity search, String text) {
        // Sets the text and taps search, returning the same activity so calls can be chained.
        search.binding.editSearch.setText(text);
        search.binding.search.performClick();
        return search;
    }

    private static HotListFragment hotList(MainActivity main) {
        main.findViewById(R.id.rb_list).performClick();
        // After tapping rb_list, only top-level fragments are searched, and an AssertionError is
        // thrown when no HotListFragment is there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotListFragment) return (HotListFragment) f;
        }
        throw new AssertionError("no list tab");
    }

    @Test
    public void searchThrottlesSuggestionsStoresHistoryAndClearsIt() {
        MainActivity main = AppDriver.launch();
        hotList(main).requireView().findViewById(R.id.ll_search).performClick();
        SearchActivity search = open(main, SearchActivity.class);
        // Settles for 450 ms after opening, which is longer than the 400 ms window noted below,
        // before any text is typed.
        AppDriver.settle(450);
        search.binding.editSearch.setText("tra");
        search.binding.editSearch.setText("trav");   // inside 400 ms: no second fetch
        // Waits for the server's "travel" suggestion, then settles so that any later fetch would
        // have landed.
        AppDriver.waitUntil("suggestions", () -> search.getSuggestions().contains("travel"));
        AppDriver.settle(300);
        // The typed text must appear exactly once in the suggestions, and first.
        assertEquals(1, Collections.frequency(search.getSuggestions(), "trav"));
        assertEquals("trav", search.getSuggestions().get(0));

        // Two spaces count as empty input: nothing starts and no history is stored.
        submit(search, "  ");
        assertNull(next(search));
        assertEquals(Collections.emptyList(), history(search));
        submit(search, "food");
        submit(search, "travel ");
        // The trailing space is trimmed, so the result screen's search type is "travel". History
        // lists "travel" before the earlier "food".
        assertEquals("travel", open(search, SearchResultActivity.class).getSearchType());
        assertEquals(List.of("travel", "food"), history(search));
        // A newly built SearchActivity shows the same history, so the history outlives a single
        // activity.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(List.of("travel", "food"), history(again));

        // searchShan clears the history, both on this screen and for a screen built afterward.
        again.binding.searchShan.performClick();
        assertEquals(Collections.emptyList(), history(again));
        assertEquals(Collections.emptyList(), history(Robolectric.buildActivity(SearchActivity.class).setup().get()));
    }

    private static <F extends Fragment> F page(AppCompatActivity activity, Class<F> type) {
        // Scans only the top level and keeps the last added match in the manager's order. Returns
        // null when there is none.
        F found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) found = type.cast(f);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> rows(Fragment f, int id) {
        // The cast is unchecked, so the list with this id must use a BaseQuickAdapter.
        return (BaseQuickAdapter<Object, ?>) ((RecyclerView) f.requireView().findViewById(id)).getAdapter();
    }

    private static void tap(BaseQuickAdapter<Object, ?> rows, int position) {
        // Calls the adapter's item click listener directly with a null view, so no layout is
        // needed. It throws a NullPointerException if no listener is set.
        rows.getOnItemClickListener().onItemClick((BaseQuickAdapter) rows, null, position);
    }

    @Test
    public void resultTabsLoadFromTheServerResubmitAndOpenTheirRows() {
        AppUtils.setUid("u1001");
        AppUtils.setToken("tok-alice");
        // The "type" extra carries the search text that the result tabs load for.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("type", "travel")).setup().get();
        TabLayout tabs = results.binding.searchTabs;
        // The three tab titles are checked in order as one joined string.
        assertEquals("Video User Hashtags", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // After moving to the third tab, the wait needs both the video and topic pages attached,
        // holding 3 video rows and 1 topic row from the server.
        results.binding.vpRecent.setCurrentItem(2);
        AppDriver.waitUntil("video and topic results", () -> page(results, SearchVideoFragment.class) != null && page(results, SearchTopicFragment.class) != null
                && rows(page(results, SearchVideoFragment.class), R.id.recycler_rvideo).getData().size() == 3
                && rows(page(results, SearchTopicFragment.class), R.id.rv_topic).getData().size() == 1);
        tap(rows(page(results, SearchTopicFragment.class), R.id.rv_topic), 0);
        // Tapping the topic row starts a screen carrying its topic_id, t1.
        assertEquals("t1", next(results).getStringExtra("topic_id"));
        tap(rows(page(results, SearchVideoFragment.class), R.id.recycler_rvideo), 1);
        AppDriver.settle(200);
        // Tapping a video row must show a UserVideosFragment within the results screen.
        assertTrue(page(results, UserVideosFragment.class).isVisible());

        // Resubmitting a new term from the results bar reloads the tabs. The user tab must then
        // hold one row, and tapping it starts a screen for uid u1002.
        results.binding.editRecent.setText("bruno");
        results.binding.recentSure.performClick();
        results.binding.vpRecent.setCurrentItem(1);
        AppDriver.waitUntil("user results", () -> page(results, SearchUserFragment.class) != null
                && rows(page(results, SearchUserFragment.class), R.id.rv_user).getData().size() == 1);
        tap(rows(page(results, SearchUserFragment.class), R.id.rv_user), 0);
        assertEquals("u1002", next(results).getStringExtra("uid"));
    }

    @Test
    public void topicFavouriteTogglesOnTheServerAndIsLoadedBack() {
        AppUtils.setUid("u1002");
        AppUtils.setToken("tok-bruno");
        // The intent names the topic as "type" and adds its video count and topic_id t1. The title
        // shows the name after a "#".
        Intent intent = new Intent().putExtra("type", "travel").putExtra("videos", "3").putExtra("topic_id", "t1");
        KeyWordActivity topic = Robolectric.buildActivity(KeyWordActivity.class, intent).setup().get();
        assertEquals("#travel", topic.binding.keyName.getText().toString());
        // The 1 s settle lets the first liked-state check finish, and the user starts with the
        // topic not liked.
        AppDriver.settle(1000);
        assertFalse(topic.isLiked());
        topic.binding.likeTag.performClick();
        AppDriver.waitUntil("liked", topic::isLiked);
        // The server's liked tags must then list t1 first.
        List<item1> liked = call(ApiClient.getService().get_like_tag("u1002"));
        assertEquals("t1", liked.get(0).getTopic_id());
        // A page reopened with the same intent must load the liked state back. Its tap then
        // unlikes the topic on the server, leaving the list empty.
        KeyWordActivity reopened = Robolectric.buildActivity(KeyWordActivity.class, intent).setup().get();
        AppDriver.waitUntil("state loaded", reopened::isLiked);
        reopened.binding.likeTag.performClick();
        AppDriver.waitUntil("unliked", () -> !reopened.isLiked());
        assertTrue(call(ApiClient.getService().get_like_tag("u1002")).isEmpty());
    }

    @Test
    public void listTabShowsAppsAndHotTopicsAndRefreshDoesNotDuplicate() throws Exception {
        MainActivity main = AppDriver.launch();
        HotListFragment list = hotList(main);
        // Waits for the first topics and keeps their count for the refresh check.
        AppDriver.waitUntil("hot topics", () -> !list.getTopics().isEmpty());
        int count = list.getTopics().size();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Reflection
        // reads it so that onRefresh can be called as a swipe would call it, without a touch
        // gesture.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(list.requireView().findViewById(R.id.refresh))).onRefresh();
        AppDriver.settle(2500);
        // After 2.5 s the topic count must equal the earlier one, so the refresh replaces the rows
        // rather than appending them again.
        assertEquals(count, list.getTopics().size());
        AppDriver.waitUntil("promoted apps", () -> list.requireView().findViewById(R.id.ll_ad).isShown());
        // Clicking iv_1 in the promoted block starts an ACTION_VIEW whose link ends in
        // media/ad.html.
        list.requireView().findViewById(R.id.iv_1).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("media/ad.html"));
    }

    @Test
    public void rankingWithThreeEntriesFillsTheHeaderAndFinishesLoading() {
        MainActivity main = AppDriver.launch();
        // iv_coins_cup opens the ranking. The header shows the first and third entries' nicknames,
        // and ll_item2 opens uid u1002.
        main.findViewById(R.id.iv_coins_cup).performClick();
        RankingListActivity ranking = open(main, RankingListActivity.class);
        AppDriver.waitUntil("header", () -> "Alice".contentEquals(((TextView) ranking.findViewById(R.id.tv_title_nick_name1)).getText()));
        assertEquals("Chen", ((TextView) ranking.findViewById(R.id.tv_title_nick_name3)).getText().toString());
        // After settling, no "loading..." text may remain visible, so loading must have ended even
        // with only three entries.
        AppDriver.settle(300);
        View decor = ranking.getWindow().getDecorView();
        assertFalse(AppDriver.visibleTexts(decor).contains("loading..."));
        ranking.findViewById(R.id.ll_item2).performClick();
        assertEquals("u1002", next(ranking).getStringExtra("uid"));
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // Searches depth-first over nested managers, returning the first added match in manager
        // order, with an outer fragment checked before its children. Returns null when there is
        // none.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void likedTagsListTheUsersTopicsAgainOnResume() {
        AppUtils.setUid("u1001");
        AppUtils.setToken("tok-alice");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.rb_like_tag).performClick();
        AppDriver.waitUntil("liked tags tab", () -> find(main.getSupportFragmentManager(), MylikeTagFragment.class) != null);
        MylikeTagFragment tags = find(main.getSupportFragmentManager(), MylikeTagFragment.class);
        AppDriver.settle(500);
        // Before the server has any liked tag for u1001, the list must be empty.
        assertTrue(rows(tags, R.id.rv_like_tag).getData().isEmpty());
        call(ApiClient.getService().like_tag("u1001", "likes", "food"));
        // Pausing and resuming must reload the list and pick up the tag liked on the server in the
        // meantime.
        controller.pause().resume();
        AppDriver.waitUntil("liked topic", () -> rows(tags, R.id.rv_like_tag).getData().size() == 1);
        item1 topic = (item1) rows(tags, R.id.rv_like_tag).getData().get(0);
        // Title and topic_id are compared together, and the stub server's "food" topic has id t2.
        assertEquals("food t2", topic.getTitle() + " " + topic.getTopic_id());
        RecyclerView list = tags.requireView().findViewById(R.id.rv_like_tag);
        // measure(0, 0) is unspecified, and the fixed 1080 by 1920 layout makes row 0's view
        // holder exist for the click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = next(main);
        // Tapping a liked topic opens KeyWordActivity with the topic's name as "type" and its
        // topic_id.
        assertEquals(KeyWordActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("food t2", page.getStringExtra("type") + " " + page.getStringExtra("topic_id"));
    }

    @Test
    public void hashtagPageShowsTheTagAndItsVideosAndLikesIt() {
        AppUtils.setUid("u1004");
        AppUtils.setToken("tok-dana");
        // The "videos" extra is shown as given, so "99+" appears as "99+ Videos".
        Intent intent = new Intent().putExtra("type", "travel").putExtra("videos", "99+");
        KeyWord2Activity tag = Robolectric.buildActivity(KeyWord2Activity.class, intent).setup().get();
        assertEquals("#travel 99+ Videos", tag.binding.keyName.getText() + " " + tag.binding.keyViews.getText());
        // The tag's page must hold 3 videos from the server.
        AppDriver.waitUntil("the tag's videos", () -> page(tag, KeyWord2Fragment.class) != null
                && rows(page(tag, KeyWord2Fragment.class), R.id.recycler_key).getData().size() == 3);
        tag.binding.likeTag.performClick();
        AppDriver.waitUntil("liked", tag::isLiked);
        // The intent carries no topic_id, yet the server's liked tag comes back as t1.
        assertEquals("t1", call(ApiClient.getService().get_like_tag("u1004")).get(0).getTopic_id());
    }

    @Test
    public void recentVideosPageOnAndShowTheAuthorsPage() {
        AppUtils.setUid("u1001");
        AppUtils.setToken("tok-alice");
        // One byte under the "file" part yields a key, used as both file and cover for five
        // uploads by u1001.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "a.mp4", RequestBody.create(new byte[]{1}, MediaType.get("video/mp4")));
        String key = call(ApiClient.getService().upload_file(file, "u1001")).getKey();
        for (int i = 0; i < 5; i++) {
            call(ApiClient.getService().upload("u1001", key, key, "Clip " + i, 5L, "", ""));
        }
        VideoListActivity recent = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        VerticalViewPager1 videos = recent.findViewById(R.id.check_three);
        // The pager shows 10 videos after the first page. Moving to index 9, the last of them,
        // must raise the count to 11 as the next page arrives.
        AppDriver.waitUntil("page 1", () -> videos.getAdapter().getCount() == 10);
        videos.setCurrentItem(9);
        AppDriver.waitUntil("page 2", () -> videos.getAdapter().getCount() == 11);

        // Returns to the first video and turns the outer pager to page 1, showing the author page.
        // That page must contain the nickname of the first item in the server's first recent_video
        // page.
        videos.setCurrentItem(0);
        ((VerticalViewPager) recent.findViewById(R.id.view_pager)).setCurrentItem(1);
        String author = call(ApiClient.getService().getVideoList("recent_video", 1)).getItems().get(0).getAuthor().getNickname();
        AppDriver.waitUntil("the author's page", () -> AppDriver.visibleTexts(recent.findViewById(R.id.check_four)).contains(author));
    }

    @Test
    public void hotTopicPlaylistShowsTheTopicsVideosOnceAtTheEnd() {
        PlayLisstVideoActivity playlist = Robolectric.buildActivity(PlayLisstVideoActivity.class).setup().get();
        VerticalViewPager1 pager = playlist.findViewById(R.id.check_three);
        // Waits for videos and notes the count. Moving to the last one and settling for 1 s must
        // leave the count unchanged, so reaching the end adds no videos again.
        AppDriver.waitUntil("videos", () -> pager.getAdapter().getCount() > 0);
        int count = pager.getAdapter().getCount();
        pager.setCurrentItem(count - 1);
        AppDriver.settle(1000);
        assertEquals(count, pager.getAdapter().getCount());
    }
}
