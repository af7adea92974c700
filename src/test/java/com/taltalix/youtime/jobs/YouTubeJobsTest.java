/*
 * Tests the YouTube account flows: a Google account is granted and set for sign-in, the app opens
 * the account picker, and pickAccount answers it with a chosen account or a cancel. Two entry
 * points are driven, the Me tab's YouTube page and the create-video popup, the latter after making
 * a guest through the API. Outcomes are read from the server's profile, from the channel stored in
 * AppUtils, from toasts and from started activities. The @After method clears the sign-in account,
 * the player flag, the active flag and sticky bus events, all set through static calls, so they
 * would otherwise carry over to later tests.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.AppDriver.deep;
import static com.taltalix.youtime.AppDriver.dialogWith;
import static com.taltalix.youtime.AppDriver.started;
import static com.taltalix.youtime.AppDriver.settle;
import static com.taltalix.youtime.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.youtube.player.YouTubePlayerView;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.ceshiActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.fragment.UserInfoFragment2;
import com.taltalix.youtime.record.RecorderActivity;
import com.taltalix.youtime.utils.AppUtils;
import com.taltalix.youtime.utils.RxBus;
import com.taltalix.youtime.videoeditor.ui.activity.VideoCameraActivity;
import com.youtime.youtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * YouTube: the Me tab's YouTube page signs in with a Google account, lists
 * the account's own channel videos from the YouTube Data API (answered by the stub server) and binds the
 * channel; the create gate's login popup does the same through that page; failures fall back to the phone dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeJobsTest extends WithStubServer {

    private static final String CHEN = "chen.cooks@gmail.example";

    /** The user lets the app see the device's accounts, and Google signs in as this one. */
    private static void googleAccount(String email, String token) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        GoogleSignIn.setTestAccount(new GoogleSignInAccount(token, "Chen", email));
    }

    /** The user answers the account picker that the YouTube page opened: picks the device's account, or cancels (null). */
    private static void pickAccount(Activity main, String email) {
        // The array lets the lambda record the intent it found. Each poll takes the next
        // started-for-result activity off the queue, so intents that are not the account chooser
        // are dropped while waiting.
        Intent[] picker = new Intent[1];
        waitUntil("the account picker", () -> {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            picker[0] = next == null ? null : next.intent;
            return picker[0] != null && "com.google.android.gms.common.account.CHOOSE_ACCOUNT".equals(picker[0].getAction());
        });
        // The account is added to the device only when one is picked, so a cancel leaves the
        // device without it.
        if (email != null) {
            shadowOf(AccountManager.get(main)).addAccount(new Account(email, "com.google"));
        }
        // A cancel sends RESULT_CANCELED with no data; a pick sends RESULT_OK with the account
        // name under KEY_ACCOUNT_NAME.
        shadowOf(main).receiveResult(picker[0], email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                email == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        settle(100);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(300);
    }

    /** Signs in anonymously at start (as a device of its own), opens the Me tab and its YouTube page. */
    private static MainActivity youTubePage(String device) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        MainActivity main = AppDriver.launch();
        waitUntil("the anonymous login", () -> !AppUtils.getUid().isEmpty());
        click(main, R.id.rb_my);
        click(main, R.id.rb_ytb);
        // The YouTube page must be the pager's fourth page, index 3.
        ViewPager pages = deep(main.getSupportFragmentManager(), UserInfoFragment2.class).requireView().findViewById(R.id.view_pager);
        assertEquals(3, pages.getCurrentItem());
        return main;
    }

    /**
     * Acts as a new guest with 10 coins and no bound account, opens the app, taps the create-video button, then the
     * popup's YouTube button, and answers the account picker with email (null cancels it).
     */
    private static MainActivity youTubeFromCreateGate(String device, String email) {
        // Uid and token are stored before the earn call, and the profile is cached after it, so
        // the cached profile already holds the added 10 coins.
        UserInfo guest = call(ApiClient.getService().login("fast", device));
        AppUtils.setUid(guest.getUid());
        AppUtils.setToken(guest.getToken());
        call(ApiClient.getService().earn("lottery", guest.getUid(), 10));
        AppUtils.setUserInfo(me());
        MainActivity main = AppDriver.launch();
        settle(300);
        click(main, R.id.tv_creat_video);
        dialogWith(R.id.ytb).findViewById(R.id.ytb).performClick();
        settle(300);
        pickAccount(main, email);
        return main;
    }

    @After
    public void signOutStandIns() {
        GoogleSignIn.setTestAccount(null);
        YouTubePlayerView.setTestAvailable(false);
        MainActivity.Companion.setYoutubeActive(false);
        RxBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void meTabYouTubePageListsTheOwnChannelsVideosBindsItAndPlaysOne() {
        // Player availability is switched on so the player screen can cue and play a video.
        googleAccount(CHEN, "ya29.chen");
        YouTubePlayerView.setTestAvailable(true);
        MainActivity main = youTubePage("device-ytb-page");
        click(main, R.id.ll_ytb_button);
        pickAccount(main, null); // the user cancels the first pick, then taps the button again
        click(main, R.id.ll_ytb_button);
        pickAccount(main, CHEN);
        RecyclerView grid = main.findViewById(R.id.ytb_video);
        // Three videos are expected for this account; the connect button must then hide and the
        // server profile must hold the channel id.
        waitUntil("Chen's videos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.ll_ytb_button).getVisibility());
        waitUntil("the channel bound on the server", () -> "UCchenathome".equals(me().getYtb_ch()));

        // Laying out the grid makes view holders exist, so each cover can be checked and the first
        // item clicked.
        AppDriver.layOut(grid);
        for (int i = 0; i < 3; i++) { // the grid shows covers only, no titles
            assertTrue("cover " + i + " shown", grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_cover).isShown());
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first cover starts the player activity with that video's id in the videoID
        // extra; the player cues it, and pressing play shows a toast.
        Intent play = started(main, ceshiActivity.class);
        assertEquals("yt-c-noodles", play.getStringExtra("videoID"));
        ceshiActivity player = Robolectric.buildActivity(ceshiActivity.class, play).setup().get();
        settle(100);
        YouTubePlayerView view = player.findViewById(R.id.youtube_view);
        assertEquals("yt-c-noodles", view.getCuedVideo());
        view.pressPlay();
        assertEquals("Playing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youTubeBindFromTheCreateGateStoresTheChannelAndOpensTheCamera() {
        googleAccount(CHEN, "ya29.chen");
        MainActivity main = youTubeFromCreateGate("device-ytb", CHEN);
        // The channel id is first seen in AppUtils, then checked on the server profile.
        waitUntil("the channel stored", () -> "UCchenathome".equals(AppUtils.getYtb()));
        assertEquals("UCchenathome", me().getYtb_ch());
        // The camera activity finishes at once and starts the recorder.
        VideoCameraActivity camera = Robolectric.buildActivity(VideoCameraActivity.class, started(main, VideoCameraActivity.class)).setup().get();
        assertTrue(camera.isFinishing());
        started(camera, RecorderActivity.class);
    }

    @Test
    public void youTubeBindFromTheMeTabsLoginPopupStoresTheChannelAndOpensTheCamera() {
        googleAccount(CHEN, "ya29.chen");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-ytb-popup");
        MainActivity main = AppDriver.launch();
        waitUntil("the anonymous login", () -> !AppUtils.getUid().isEmpty());
        click(main, R.id.rb_my);
        // For a guest, opening the Me tab shows a login popup that contains the YouTube button.
        waitUntil("the login popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ytb) != null);
        dialogWith(R.id.ytb).findViewById(R.id.ytb).performClick();
        settle(300);
        pickAccount(main, CHEN);
        waitUntil("the channel stored", () -> "UCchenathome".equals(AppUtils.getYtb()));
        started(main, VideoCameraActivity.class);
    }

    @Test
    public void cancelledAccountPickFallsBackToThePhoneDialogAndBringsTheButtonBack() {
        googleAccount(CHEN, "ya29.chen");
        MainActivity main = youTubeFromCreateGate("device-ytb-cancel", null);
        // A cancel must show the phone-number dialog, keep the connect button visible and store no
        // channel.
        assertNotNull(dialogWith(R.id.ed_number));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_ytb_button).getVisibility());
        assertEquals("", AppUtils.getYtb());
    }

    @Test
    public void refusedSearchFallsBackToThePhoneDialog() {
        googleAccount(CHEN, "ya29.revoked");
        MainActivity main = youTubeFromCreateGate("device-ytb-refused", CHEN);
        // The dialog lookup throws AssertionError while the phone dialog is absent, so the wait
        // counts that as not yet.
        waitUntil("the phone dialog", () -> {
            try {
                return dialogWith(R.id.ed_number) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        assertEquals("", AppUtils.getYtb());
    }

    @Test
    public void staleStoredAccountReopensThePickerAndAChannelWithoutVideosBringsTheButtonBack() {
        googleAccount("dana.dances@gmail.example", "ya29.dana");
        MainActivity main = youTubePage("device-ytb-empty");
        // A stored account name not present on the device makes the connect button open the picker
        // again.
        AppUtils.setName("gone@gmail.example"); // picked once, since removed from the device: the picker opens again
        click(main, R.id.ll_ytb_button);
        pickAccount(main, "dana.dances@gmail.example");
        // This channel has no videos: the toast appears, the button stays visible, no phone dialog
        // is showing, and the server keeps an empty channel.
        waitUntil("the answer", () -> "No results returned.".equals(ShadowToast.getTextOfLatestToast()));
        settle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_ytb_button).getVisibility());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue("no phone dialog", !d.isShowing() || d.findViewById(R.id.ed_number) == null);
        }
        assertEquals("", me().getYtb_ch());
    }
}
