/*
 * Drives the app from a fresh launch through anonymous login, then taps each bottom tab in turn
 * and checks that the tab's visible texts include data the server serves. page reads the selected
 * tab's texts from whichever container is showing. open clicks a tab's button, gives the app a
 * second and returns what page reads, so each check after the feed rests on the tab having been
 * reached by a real click.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.binding.MainBinding;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.utils.AppUtils;
import com.youtime.youtime.R;

import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start: launcher -> MainActivity, anonymous login, and each bottom tab with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends WithStubServer {

    /** The texts of the page the selected tab shows. */
    private static List<String> page(MainActivity main) {
        // Two layouts are handled: when the frame container is visible, its texts are read
        // directly; otherwise the pager's current fragment supplies the view, and requireView
        // throws if that fragment has no view yet.
        MainBinding binding = main.getBinding();
        if (binding.flContainer.getVisibility() == View.VISIBLE) {
            return AppDriver.visibleTexts(binding.flContainer);
        }
        FragmentPagerAdapter pages = (FragmentPagerAdapter) binding.viewPager.getAdapter();
        return AppDriver.visibleTexts(pages.getItem(binding.viewPager.getCurrentItem()).requireView());
    }

    private static List<String> open(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        AppDriver.settle(1000);
        return page(main);
    }

    @Test
    public void theAppStartsLogsInAndShowsEachTabWithTheServersData() {
        MainActivity main = AppDriver.launch();
        // The wait ends only once the stored token is non-empty, so the uid comparison below runs
        // after the login has stored its answer.
        AppDriver.waitUntil("anonymous login", () -> !AppUtils.getToken().isEmpty());
        UserInfo me = me();
        assertEquals(AppUtils.getUid(), me.getUid());
        AppDriver.waitUntil("the feed", () -> page(main).contains("Sunset over the bay #travel"));

        // Each tab assertion uses the page's texts as its failure message, so a failing run shows
        // what the tab actually displayed.
        List<String> list = open(main, R.id.rb_list);
        assertTrue(list.toString(), list.contains("travel") && list.contains("3 Videos"));
        List<String> messages = open(main, R.id.rb_message);
        assertTrue(messages.toString(), messages.contains("Fans") && messages.contains("Bruno"));
        List<String> mine = open(main, R.id.rb_my);
        assertTrue(mine.toString(), mine.contains(me.getNickname()));
        // Returning to the first tab must show the feed caption again.
        assertTrue(open(main, R.id.rb_home).contains("Sunset over the bay #travel"));
    }
}
