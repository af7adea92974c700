/*
 * Tests the message tab, the interactive and official message lists, and push notifications
 * against the stub server that WithStubServer provides. The helper `as` switches the signed-in uid
 * and token that later API calls and screens rely on. commentOnAlice uses that to post comments as
 * u1002 and then switch back to u1001. Server answers arrive asynchronously, so each test waits on
 * AppDriver.waitUntil or settle rather than asserting at once. The push tests call the messaging
 * service directly and inspect the intents saved in each notification's content intent.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.messaging.RemoteMessage;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.FollowActivity;
import com.taltalix.youtime.activity.UserInfoActivity;
import com.taltalix.youtime.activity.VideoActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.DotBean;
import com.taltalix.youtime.message.InteractiveActivity;
import com.taltalix.youtime.message.MessageFragment;
import com.taltalix.youtime.message.OfficeMsgActivity;
import com.taltalix.youtime.message.UserMsgItemBean;
import com.taltalix.youtime.service.MyFirebaseMessagingService;
import com.taltalix.youtime.utils.AppUtils;
import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The message tab and its red dots, the interactive and official lists, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends WithStubServer {

    /**
     * Every later request and every screen opened afterwards runs as this uid and token, until it
     * is called again.
     */
    private static void as(String uid, String token) {
        AppUtils.setUid(uid);
        AppUtils.setToken(token);
    }

    /** Another user comments on Alice's video: a new interactive message for her. */
    private static void commentOnAlice(int times) {
        as("u1002", "tok-bruno");
        for (int i = 0; i < times; i++) {
            // Each call posts one comment on video v2005, and each comment becomes a new
            // interactive message for u1001.
            call(ApiClient.INSTANCE.getService().submit("v2005", "u1002", "nice " + i));
        }
        // Switches back to u1001 so that the test resumes as the receiving user.
        as("u1001", "tok-alice");
    }

    private static boolean tabDot(MainActivity main) {
        // Reads the message radio button's private dot flag, because the dot is drawn and has no
        // separate view to inspect.
        return ReflectionHelpers.getField(main.findViewById(R.id.rb_message), "showSmallDot");
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Asserts that the screen's next started activity is of the expected class, then returns its
     * intent for further checks.
     */
    private static Intent next(android.app.Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View openMessageTab(MainActivity main) {
        main.findViewById(R.id.rb_message).performClick();
        // The click swaps the fragment in asynchronously, so the test waits until the container
        // holds a MessageFragment.
        AppDriver.waitUntil("the message tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MessageFragment);
        View root = main.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
        RecyclerView list = root.findViewById(R.id.recycler_view1);
        // Waits for a bound first row of recommended users, so that callers can safely use
        // position 0.
        AppDriver.waitUntil("recommended users", () -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return root;
    }

    @Test
    public void messageTabDotsClearPerRowAndComeBackOnNews() {
        as("u1001", "tok-alice");
        // A record first stored with an empty marker still takes the server's marker.
        AppUtils.setFansDot(new DotBean("", true));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The dot appears only after the app has loaded the server's dot records, so waiting for
        // it also means the stored records have been replaced.
        AppDriver.waitUntil("the tab's dot", () -> tabDot(main));
        assertNotEquals("", AppUtils.getFansDot().getInfo());
        View root = openMessageTab(main);
        assertTrue(shown(root, R.id.fans_dot) && shown(root, R.id.inter_dot) && shown(root, R.id.office_dot));

        // Opening the interactive row hides its dot at once, before any reload happens.
        root.findViewById(R.id.ll_user).performClick();
        assertFalse(shown(root, R.id.inter_dot));
        next(main, InteractiveActivity.class);
        root.findViewById(R.id.ll_fan).performClick();
        next(main, FollowActivity.class);
        root.findViewById(R.id.ll_office).performClick();
        next(main, OfficeMsgActivity.class);
        assertFalse(shown(root, R.id.fans_dot) || shown(root, R.id.office_dot));
        // Three pause/resume cycles give the app repeated chances to reload the dot records. The
        // tab dot must stay off once every row has been read.
        for (int i = 0; i < 3; i++) {
            controller.pause().resume();
            AppDriver.settle(300);
        }
        assertFalse("all rows read: no dot on the tab", tabDot(main));

        commentOnAlice(1);
        // After a new comment, resuming makes the app fetch again. Only the interactive dot, and
        // with it the tab dot, comes back.
        controller.pause().resume();
        AppDriver.waitUntil("the interactive dot again", () -> shown(root, R.id.inter_dot) && tabDot(main));
        assertFalse(shown(root, R.id.fans_dot) || shown(root, R.id.office_dot));
    }

    @Test
    public void recommendedUsersFollowAndOpenProfile() {
        as("u1001", "tok-alice");
        MainActivity main = AppDriver.launch();
        RecyclerView list = openMessageTab(main).findViewById(R.id.recycler_view1);
        // Row 0 is bound by the time openMessageTab returns, so its follow button can be read
        // before and after the click.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView follow = row.findViewById(R.id.btn_follow);
        String before = follow.getText().toString();
        follow.performClick();
        // The check compares the button's label with its earlier text rather than a fixed value,
        // so it holds in either direction.
        AppDriver.waitUntil("the follow answer", () -> {
            TextView now = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow);
            return !now.getText().toString().equals(before);
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(next(main, UserInfoActivity.class).getExtras().toString().contains("u10"));
    }

    @Test
    public void noDotRecordsAfterFailedLoadsDoNotCrash() {
        // An unknown token makes the app's loads fail. The repeated resumes then check that the
        // failed results neither crash the app nor show a dot.
        as("u1001", "tok-unknown");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 4; i++) {
            controller.pause().resume();
            AppDriver.settle(200);
        }
        assertFalse(tabDot(controller.get()));
    }

    @Test
    public void interactiveListPagesRetriesAFailedPageAndOpensTheVideo() {
        // 21 comments are more than the 20 rows that the first page shows, so a second page is
        // needed.
        commentOnAlice(21);
        // The expected total is read straight from the server's first two pages, so the test does
        // not depend on the exact page size beyond page 1.
        int total = call(ApiClient.INSTANCE.getService().getUserMessage("u1001", 1)).getItems().size()
                + call(ApiClient.INSTANCE.getService().getUserMessage("u1001", 2)).getItems().size();
        InteractiveActivity activity = Robolectric.buildActivity(InteractiveActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppDriver.waitUntil("page 1", () -> adapter.getData().size() == 20);

        // Switching to an unknown token before scrolling makes the next page load fail, while
        // leaving the 20 rows already loaded in place.
        AppUtils.setToken("tok-unknown");
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppDriver.waitUntil("the failed footer", () -> {
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            return footer != null && ((TextView) footer.itemView).getText().toString().contains("failed");
        });
        assertEquals(20, adapter.getData().size());
        AppUtils.setToken("tok-alice");
        // With the valid token restored, tapping the failure footer retries page 2 and fills the
        // list up to the server total.
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        AppDriver.waitUntil("page 2 after the retry", () -> adapter.getData().size() == total);

        as("u1002", "tok-bruno");
        call(ApiClient.INSTANCE.getService().submit("v2005", "u1002", "fresh"));
        as("u1001", "tok-alice");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        AppDriver.waitUntil("the refresh", () -> ((UserMsgItemBean) adapter.getData().get(0)).getTitle().endsWith("fresh"));
        list.scrollToPosition(0);
        AppDriver.settle(100);
        // The newest message concerns the comment on v2005, so tapping it opens that video.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("v2005", next(activity, VideoActivity.class).getStringExtra("videoId"));

        OfficeMsgActivity office = Robolectric.buildActivity(OfficeMsgActivity.class).setup().get();
        AppDriver.waitUntil("official notices", () -> AppDriver.visibleTexts(office.getWindow().getDecorView()).toString().contains("Sign in every day"));
    }

    /**
     * Delivers one push to a freshly created service. It checks that exactly one notification
     * results, on the app's default channel and with the push's title. It returns that
     * notification so the caller can read the intent it carries.
     */
    private Notification push(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing the notifications first makes the count of one refer to this push alone.
        manager.cancelAll();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification("Hello", "News for you")));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        Notification latest = all.get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id), latest.getChannelId());
        assertEquals("Hello", shadowOf(latest).getContentTitle().toString());
        return latest;
    }

    private static Map<String, String> jump(String type, String info) {
        Map<String, String> data = new HashMap<>();
        data.put("jump_type", type);
        // A null info leaves jump_info out of the map altogether, rather than storing null.
        if (info != null) data.put("jump_info", info);
        return data;
    }

    @Test
    public void pushTokenReachesTheServerAndNotificationsOpenTheirTarget() {
        as("u1001", "tok-alice");
        MainActivity main = AppDriver.launch();
        // The new token should be sent to the server. Once that finishes, the app stores it, and
        // the wait watches for that stored value.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-new-token");
        AppDriver.waitUntil("the token upload", () -> "fcm-new-token".equals(AppUtils.getFcmToken()));

        // The app in the background: every tap opens MainActivity, which does the jump.
        ActivityManager activities = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // With an empty task list the app counts as not running. Every content intent is then a
        // single intent that opens MainActivity.
        shadowOf(activities).setTasks(Collections.emptyList());
        Intent plain = shadowOf(push(Collections.emptyMap()).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
        // jump_type "0" with a video id: the intent still targets MainActivity, which starts
        // VideoActivity itself once it is built.
        Intent toVideo = shadowOf(push(jump("0", "v2001")).contentIntent).getSavedIntent();
        MainActivity fromPush = Robolectric.buildActivity(MainActivity.class, toVideo).setup().get();
        AppDriver.waitUntil("the video", () -> {
            Intent started = shadowOf(fromPush).getNextStartedActivity();
            return started != null && started.getComponent() != null && VideoActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // jump_type "2" carries no info and is turned into the extra id = 1.
        Intent toMessages = shadowOf(push(jump("2", null)).contentIntent).getSavedIntent();
        assertEquals(1, toMessages.getIntExtra("id", 0));
        MainActivity toTab = Robolectric.buildActivity(MainActivity.class, toMessages).setup().get();
        // MainActivity opened with id 1 selects the message tab and shows exactly one
        // MessageFragment in the container.
        assertEquals(R.id.rb_message, ((RadioGroup) toTab.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, toTab.findViewById(R.id.fl_container).getVisibility());
        assertEquals("one message tab", 1, toTab.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageFragment).count());

        // The app on top: the video opens above MainActivity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(main, MainActivity.class);
        shadowOf(activities).setTasks(Collections.singletonList(task));
        // With MainActivity on top, the content intent holds a stack of intents: MainActivity
        // first, then the video with its id.
        Intent[] stack = shadowOf(push(jump("0", "v2001")).contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("v2001", stack[1].getStringExtra("videoId"));
        // A message jump still uses a single intent with id 1, even while the app is on top.
        Intent onTop = shadowOf(push(jump("2", null)).contentIntent).getSavedIntent();
        assertEquals(1, onTop.getIntExtra("id", 0));
    }
}
