/*
 * Drives the app under Robolectric against the inherited stub server to check each way coins are
 * earned or needed: the daily sign-in streak, rewarded and interstitial ads, the lottery wheel
 * with its box prizes and extra spins, the coin history screen and the no-coin dialog. Every test
 * calls start() first, which fixes the server clock and gives the device an id unique to the test
 * method before launching. The helpers open() and dialogView() follow the next started intent and
 * the latest dialog. Wheel outcomes are made deterministic by injecting draws(). The noAds()
 * method resets the global ad and share switches after each test.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.internal.FacebookDialogBase;
import com.google.android.gms.ads.MobileAds;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.ExAd;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.MyGoldCoinsActivity;
import com.taltalix.youtime.activity.SignInActivity;
import com.taltalix.youtime.activity.TurntableActivity;
import com.taltalix.youtime.activity.VideoActivity;
import com.taltalix.youtime.activity.WebViewActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.event.MeInfoEvent;
import com.taltalix.youtime.utils.AppUtils;
import com.taltalix.youtime.utils.RxBus;
import com.taltalix.youtime.utils.SharedParametersUtils;
import com.youtime.youtime.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Coins: daily sign-in, ads for coins, the lottery wheel, coin history, the no-coin dialog. */
@RunWith(RobolectricTestRunner.class)
public class CoinsJobsTest extends WithStubServer {

    /**
     * Day zero of the server clock; the sign-in test moves the clock forward from here in whole
     * days.
     */
    private static final Instant DAY0 = Instant.parse("2026-03-02T10:00:00Z");
    private static final SharedParametersUtils.Companion PREFS = SharedParametersUtils.Companion;

    /**
     * Gives the running test's method name, which start() puts into ANDROID_ID so each test method
     * runs on a different device id.
     */
    @Rule
    public TestName name = new TestName();

    /**
     * Runs after every test so ad and share switches turned on by one test do not leak into the
     * next one.
     */
    @After
    public void noAds() {
        // Restores the defaults the tests assume: ads fail to load, a rewarded ad that does load
        // grants its reward, and shares fail.
        MobileAds.setTestAdsLoad(false);
        MobileAds.setTestAdsReward(true);
        AudienceNetworkAds.setTestAdsLoad(false);
        FacebookDialogBase.setTestSharesSucceed(false);
    }

    /** The app from its launcher on a new device, logged in anonymously as a new user with no coins. */
    private MainActivity start() {
        // The clock is fixed before launch so the app's first login and sign-in state are computed
        // for day zero.
        server.setClock(Clock.fixed(DAY0, ZoneId.systemDefault()));
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A device id unique to each test method, so the anonymous login that follows runs for a
        // different device in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-" + name.getMethodName());
        MainActivity main = AppDriver.launch();
        // A non-empty uid is the sign that the anonymous login round trip has finished.
        AppDriver.waitUntil("anonymous login", () -> !AppUtils.getUid().isEmpty());
        AppDriver.settle(500);
        return main;
    }

    /**
     * The balance as the stub server holds it for the current user, as opposed to the app's local
     * copy in AppUtils.getUserInfo().
     */
    private static int serverCoins() {
        return me().getCoin();
    }

    /**
     * Checks that the next activity started from `from` is of the given type, then builds that
     * activity with the same intent so it receives its extras. getNextStartedActivity consumes the
     * intent, so each started screen can be opened only once.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Fails unless the most recent dialog is still showing. The lookup returns null when that
     * dialog has no view with this id.
     */
    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** A Random that answers the given draws in turn. */
    private static Random draws(Integer... values) {
        // Every nextInt call ignores its bound and takes the next queued value. Once the queue is
        // empty, poll returns null and unboxing it throws, so a test must queue at least as many
        // values as the code under test draws.
        ArrayDeque<Integer> queue = new ArrayDeque<>(Arrays.asList(values));
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return queue.poll();
            }
        };
    }

    @Test
    public void dailySignInPaysByStreakDayAndShowsTheAdSlots() {
        AudienceNetworkAds.setTestAdsLoad(true);
        MainActivity main = start();
        // Coins paid on each day index. The eighth entry is day one of a new seven-day round,
        // which is why it pays 2 again.
        int[] pay = {2, 4, 5, 6, 7, 8, 10, 2};
        for (int day = 0; day < pay.length; day++) {
            server.setClock(Clock.fixed(DAY0.plus(Duration.ofDays(day)), ZoneId.systemDefault()));
            // The sticky event makes the home tab reload its sign-in state for the new server day.
            // The wait below holds until the stored state shows not yet signed in on the expected
            // streak day.
            RxBus.getDefault().postSticky(new MeInfoEvent(1));
            // Streak day as stored before signing in. For example, day 7 gives 0, the start of a
            // second round.
            int streak = day % 7;
            AppDriver.waitUntil("the home tab's sign-in state", () -> !PREFS.getsign_in() && PREFS.getsign_day() == streak);
            main.findViewById(R.id.iv_my_signIn).performClick();
            SignInActivity signIn = open(main, SignInActivity.class);
            AppDriver.settle(300);
            View[] ticks = {signIn.binding.day1Yes, signIn.binding.day2Yes, signIn.binding.day3Yes, signIn.binding.day4Yes,
                    signIn.binding.day5Yes, signIn.binding.day6Yes, signIn.binding.day7Yes};
            for (int i = 0; i < 7; i++) {
                // Only ticks for days already signed are visible. For example, on day 3 ticks 0 to
                // 2 show and ticks 3 to 6 are hidden.
                assertEquals("day " + day + " tick " + i, i < streak, ticks[i].getVisibility() == View.VISIBLE);
            }
            // Ad slots are checked only on the first visit. AudienceNetworkAds loading was
            // switched on at the top of this test.
            if (day == 0) {
                assertTrue(signIn.binding.rvAd.getAdapter().getItemCount() > 0);
                assertEquals(1, ((android.view.ViewGroup) signIn.findViewById(R.id.native_ad_container_1)).getChildCount());
            }
            int local = AppUtils.getUserInfo().getCoin();
            int before = serverCoins();
            signIn.binding.singIn.performClick();
            AppDriver.waitUntil("signed in", PREFS::getsign_in);
            // Both the server balance and the local balance rise by that day's pay. For example,
            // day 6 adds 10.
            assertEquals(before + pay[day], serverCoins());
            assertEquals(local + pay[day], AppUtils.getUserInfo().getCoin());
            assertEquals(View.VISIBLE, ticks[streak].getVisibility());
            // A second tap on the same day only shows a toast, and the balance stays unchanged.
            signIn.binding.singIn.performClick();
            AppDriver.settle(200);
            assertEquals("You have received the reward today", ShadowToast.getTextOfLatestToast());
            assertEquals(before + pay[day], serverCoins());
            signIn.finish();
        }
    }

    @Test
    public void aFinishedRoundStoredLocallyStartsAgainAtDayOne() {
        start();
        // A stored streak of 7 means the last round finished. Signing in must pay the day-one
        // amount of 2 and store day 1, leaving only the first tick visible.
        PREFS.savasign_day(7);
        PREFS.savasign_in(false);
        // Built directly rather than from the home tab, so only the locally stored streak is used.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        int local = AppUtils.getUserInfo().getCoin();
        signIn.binding.singIn.performClick();
        AppDriver.waitUntil("signed in", PREFS::getsign_in);
        assertEquals(local + 2, AppUtils.getUserInfo().getCoin());
        assertEquals(1, (int) PREFS.getsign_day());
        View[] ticks = {signIn.binding.day1Yes, signIn.binding.day2Yes, signIn.binding.day3Yes, signIn.binding.day4Yes,
                signIn.binding.day5Yes, signIn.binding.day6Yes, signIn.binding.day7Yes};
        for (int i = 0; i < 7; i++) {
            assertEquals("tick " + i, i == 0, ticks[i].getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void watchingAnAdPaysTwoCoinsOnlyWhenItRewarded() {
        MainActivity main = start();
        main.findViewById(R.id.iv_my_signIn).performClick();
        SignInActivity signIn = open(main, SignInActivity.class);
        // No ad has loaded yet, because noAds turned loading off. The tap shows a failure toast
        // and pays nothing.
        signIn.binding.signInAd.performClick();
        AppDriver.settle(300);
        assertEquals("Failed to load ad video", ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverCoins());

        MobileAds.setTestAdsLoad(true);
        // After loading is switched on, the rewarded ad must be requested again before the next
        // tap can show it.
        MainActivity.Companion.loadRewardedAd(signIn);
        AppDriver.settle(100);
        signIn.binding.signInAd.performClick();
        AppDriver.waitUntil("ad coins", () -> AppUtils.getUserInfo().getCoin() == 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, serverCoins());

        // The ad screen on its own pays 2 more, taking the server balance from 2 to 4, and then
        // finishes itself.
        Activity exAd = Robolectric.buildActivity(ExAd.class).setup().get();
        AppDriver.waitUntil("ad screen coins", () -> "Gold coin successfully obtained".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, serverCoins());
        assertTrue(exAd.isFinishing());
    }

    @Test
    public void anAdLeftBeforeItsRewardPaysNothing() {
        MobileAds.setTestAdsLoad(true);
        // Loaded ads never grant their reward, so every path below must leave the balance at 0.
        MobileAds.setTestAdsReward(false);
        MainActivity main = start();
        main.findViewById(R.id.iv_my_signIn).performClick();
        SignInActivity signIn = open(main, SignInActivity.class);
        signIn.binding.signInAd.performClick();
        main.findViewById(R.id.lark).performClick();
        TurntableActivity wheel = open(main, TurntableActivity.class);
        // Waits until the next rewarded ad has loaded, so the wheel's watch-ad button has an ad to
        // show.
        AppDriver.waitUntil("the next ad", () -> MainActivity.rewardedAd.isLoaded());
        wheel.binding.watchAd.performClick();
        Activity exAd = Robolectric.buildActivity(ExAd.class).setup().get();
        AppDriver.waitUntil("the ad screen closing", exAd::isFinishing);
        AppDriver.settle(500);
        assertEquals(0, serverCoins());
        assertEquals(0, AppUtils.getUserInfo().getCoin());
        // The wheel's own coin label must also still read 0.
        assertEquals("0", wheel.binding.myCoin.getText().toString());
    }

    @Test
    public void theGiftDialogsAdPaysTwoCoinsWhenTheInterstitialCloses() {
        MobileAds.setTestAdsLoad(true);
        MainActivity main = start();
        // Waits so the gift dialog's button has an interstitial to show. Closing that interstitial
        // is what pays the 2 coins.
        AppDriver.waitUntil("the interstitial", () -> MainActivity.interstitialAd.isLoaded());
        main.findViewById(R.id.iv_gift).performClick();
        dialogView(R.id.get).performClick();
        AppDriver.waitUntil("ad coins", () -> AppUtils.getUserInfo().getCoin() == 2);
        assertEquals(2, serverCoins());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The wheel's prize dialog shows the same interstitial without asking for coins.
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        AppDriver.waitUntil("the next interstitial", () -> MainActivity.interstitialAd.isLoaded());
        // A draw of 50 pays 4 coins, so the server balance goes from 2 to 6.
        wheel.setRandom(draws(50));
        wheel.binding.idStartBtn.performClick();
        AppDriver.waitUntil("the prize", () -> serverCoins() == 6);
        // Tapping the prize dialog's button shows the interstitial again, and the balance must
        // stay at 6.
        dialogView(R.id.getCoin).performClick();
        AppDriver.settle(500);
        assertEquals(6, serverCoins());
    }

    @Test
    public void theWheelSpinsFifteenTimesADayAndPaysItsPrizes() {
        MobileAds.setTestAdsLoad(true);
        MainActivity main = start();
        main.findViewById(R.id.lark).performClick();
        TurntableActivity wheel = open(main, TurntableActivity.class);
        assertEquals("15", wheel.binding.count.getText().toString());
        assertEquals("0", wheel.binding.myCoin.getText().toString());

        wheel.setRandom(draws(50));
        wheel.binding.idStartBtn.performClick();
        // The spin count drops as soon as the button is tapped, before the prize is paid.
        assertEquals("14", wheel.binding.count.getText().toString());
        AppDriver.waitUntil("the prize", () -> serverCoins() == 4 && "4".equals(wheel.binding.myCoin.getText().toString()));
        assertEquals("+4", ((TextView) dialogView(R.id.coins)).getText().toString());

        // The first draw, 90, lands on the box. Opening it pays the second draw's prize of 8,
        // taking the balance from 4 to 12.
        wheel.setRandom(draws(90, 96));
        wheel.binding.idStartBtn.performClick();
        AppDriver.waitUntil("the box", () -> ShadowDialog.getLatestDialog().findViewById(R.id.open) != null);
        dialogView(R.id.open).performClick();
        AppDriver.waitUntil("the box prize", () -> serverCoins() == 12);
        assertEquals("+8", ((TextView) dialogView(R.id.coins)).getText().toString());

        // A rewarded ad pays 2, taking the balance to 14. A successful share pays another 2,
        // taking it to 16.
        wheel.binding.watchAd.performClick();
        AppDriver.waitUntil("ad coins", () -> serverCoins() == 14);

        FacebookDialogBase.setTestSharesSucceed(true);
        wheel.binding.shareFriend.performClick();
        dialogView(R.id.tv_fb).performClick();
        AppDriver.waitUntil("share coins", () -> serverCoins() == 16);
        wheel.binding.shareFriend.performClick();
        dialogView(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) wheel.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy-link entry puts a link on the clipboard, and the check expects the app store
        // host in it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("play.google.com"));

        // Fifteen spins minus the two used above leaves 13, which is why there are 13 draws and 13
        // taps.
        wheel.setRandom(draws(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        for (int i = 0; i < 13; i++) {
            wheel.binding.idStartBtn.performClick();
        }
        assertEquals("0", wheel.binding.count.getText().toString());
        // With no spins left, a tap keeps the count at 0 and opens the dialog that offers 5 more
        // spins.
        wheel.binding.idStartBtn.performClick();
        assertEquals("0", wheel.binding.count.getText().toString());
        dialogView(R.id.addCount).performClick();
        AppDriver.waitUntil("five more spins", () -> "5".equals(wheel.binding.count.getText().toString()));
        wheel.finish();

        // Moving the stored time back by 86,400,000 ms, or one day, makes a newly built wheel
        // start the day again with 15 spins.
        AppUtils.setTime(AppUtils.getTime() - 24 * 3600 * 1000L);
        TurntableActivity nextDay = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        assertEquals("15", nextDay.binding.count.getText().toString());
    }

    @Test
    public void theWheelsOddsCoverEveryDraw() {
        start();
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        int[] segmentDraws = new int[6];
        int[] boxDraws = new int[9];
        // Tries every draw from 0 to 100 as the first draw. setCount(1) before each spin keeps the
        // daily limit from blocking it.
        for (int draw = 0; draw <= 100; draw++) {
            AppUtils.setCount(1);
            wheel.setRandom(draws(draw, draw));
            wheel.binding.idStartBtn.performClick();
            // Each of the six segments spans 60 degrees, so rotation / 60 gives the segment index.
            // A rotation of 0 is the box.
            segmentDraws[(int) (wheel.getRotation() / 60)]++;
            if (wheel.getRotation() == 0f) {
                boxDraws[wheel.getPrizeCoins()]++;
            }
            AppUtils.setCount(1);
            // A first draw of 100 is expected to land on the box, so the second draw sweeps every
            // box prize. Those counts are weighted by 100 so the few box hits from the first spin
            // can be removed later.
            wheel.setRandom(draws(100, draw));
            wheel.binding.idStartBtn.performClick();
            // The first-spin box hits add at most 23 in total, so n / 100 * 100 removes them. For
            // example, 2000 means 20 of the 101 draws paid that many coins, and the box totals add
            // up to 10100.
            boxDraws[wheel.getPrizeCoins()] += 100;
        }
        // box, 10, 4, 8, 1 and 2 coins
        assertEquals("[23, 3, 33, 3, 7, 32]", Arrays.toString(segmentDraws));
        // each box prize of 1..8 coins, out of the 101 draws
        assertEquals("[0, 700, 1500, 2000, 2000, 2000, 800, 600, 500]",
                Arrays.toString(Arrays.stream(boxDraws).map(n -> n / 100 * 100).toArray()));
    }

    @Test
    public void myGoldCoinsListsTheHistoryWithTotals() {
        MainActivity main = start();
        // Earns coins through the API directly, so the history shows two entries without any UI
        // steps.
        call(ApiClient.getService().sign_in("sign_in"));
        call(ApiClient.getService().addCoins("share", "v2001"));
        main.findViewById(R.id.rb_my).performClick();
        AppDriver.settle(500);
        main.findViewById(R.id.iv_my_coins).performClick();
        MyGoldCoinsActivity coins = open(main, MyGoldCoinsActivity.class);
        AppDriver.waitUntil("the earn and cost totals", () -> AppDriver.visibleTexts(coins.binding.getRoot()).containsAll(List.of("3  EARN", "0  COST")));
        androidx.recyclerview.widget.RecyclerView list = coins.findViewById(R.id.recycler_view);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Manual measure and layout make the RecyclerView create its rows. Without them
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The video may be started asynchronously, so this polls the started intents until one
        // targets VideoActivity.
        AppDriver.waitUntil("the video", () -> {
            Intent next = shadowOf(coins).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && VideoActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void theNoCoinDialogOpensItsScreens() {
        MainActivity main = start();
        int[] entries = {R.id.in_sign, R.id.in_tu, R.id.tv_Privacy_nocoin, R.id.tv_Service_nocoin};
        Class<?>[] screens = {SignInActivity.class, TurntableActivity.class, WebViewActivity.class, WebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // With 0 coins, the create button opens the no-coin dialog. It is reopened on every
            // pass, one entry per pass, and each entry's screen is checked by class.
            main.findViewById(R.id.tv_creat_video).performClick();
            assertEquals("0", ((TextView) dialogView(R.id.your_coin)).getText().toString());
            dialogView(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.tv_creat_video).performClick();
        // The promotion entry opens a view intent for a web address rather than an app screen.
        dialogView(R.id.in_fun).performClick();
        Intent promotion = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promotion.getAction());
        assertEquals("promo.example", promotion.getData().getHost());
    }
}
