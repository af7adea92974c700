/*
 * Drives the account screens end to end: tests open activities with Robolectric, type into fields
 * and click, then check toasts, the next started intent, the values AppUtils stores and the user
 * as the server returns it through me(). The helpers open screens, pop started intents and settle
 * the looper after every click so that background answers can land. actAs sets the session that
 * requests carry, and createGate prepares a fresh guest before the create-video button is tapped.
 * Server and AppUtils state are shared within a run, so most tests use their own fixture account
 * or device id.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.AppDriver.dialogWith;
import static com.taltalix.youtime.AppDriver.started;
import static com.taltalix.youtime.AppDriver.settle;
import static com.taltalix.youtime.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.AboutActivity;
import com.taltalix.youtime.activity.EditActivity;
import com.taltalix.youtime.activity.LanguageActivity;
import com.taltalix.youtime.activity.LoginActivity;
import com.taltalix.youtime.activity.RegisterActivity;
import com.taltalix.youtime.activity.SettingActivity;
import com.taltalix.youtime.activity.WebViewActivity;
import com.taltalix.youtime.activity.YouTubeLinkActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.utils.AppUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.youtime.youtime.R;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.taltalix.youtime.activity.CountryActivity;
import com.taltalix.youtime.shortvideo.StartActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;

/** Accounts, profile editing and settings, driven through the app's screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends WithStubServer {

    /**
     * Settles 100 ms after setup so that calls started while the screen is created can answer
     * before the test reads it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(100);
        return activity;
    }

    /**
     * Unlike the intent overload, this one does not settle after setup.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Pops one intent from the shadow's queue of started activities, so every call consumes one,
     * and requires its class name to match exactly.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Settling 100 ms after the click makes toasts from local checks readable at once; server
     * answers may still need waitUntil.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(100);
    }

    /**
     * Stores the session that HeaderInterceptor sends as the sec_uid and token headers.
     */
    private static void actAs(String uid, String token) {
        AppUtils.setUid(uid);
        AppUtils.setToken(token);
    }

    @Test
    public void anonymousLoginAtStartStoresUidTokenThenRegistersFcmToken() {
        // The push token and the device id are set before launch, so the anonymous login at start
        // and the token upload use known values; AppDriver.launch only sets an id when none is
        // present.
        FirebaseInstanceId.setTestToken("fcm-1");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-8");
        AppDriver.launch();
        // There are two waits because the uid appears once the login answers, while the FCM token
        // is stored only after the later upload.
        waitUntil("the anonymous login", () -> !AppUtils.getUid().isEmpty());
        waitUntil("the FCM token upload", () -> !AppUtils.getFcmToken().isEmpty());
        assertTrue(AppUtils.getUid().startsWith("u"));
        assertFalse(AppUtils.getToken().isEmpty());
        assertEquals("fcm-1", AppUtils.getFcmToken());
        // The nickname is read from the server rather than from AppUtils, which shows the guest
        // exists there.
        assertTrue(me().getNickname().startsWith("Guest"));
    }

    @Test
    public void emailLoginChecksInputShowsServerRefusalAndStoresSession() {
        LoginActivity login = open(LoginActivity.class);
        // Bad input is refused locally with a toast before any request: first the email format,
        // then an empty password.
        type(login, R.id.edit_email, "alice@");
        click(login, R.id.tv_login);
        assertEquals("Email is Illegal", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_email, "alice@example.com");
        click(login, R.id.tv_login);
        assertEquals("Password is empty", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_password, "wrong1");
        click(login, R.id.tv_login);
        // The wrong-password refusal comes from the server, so it is waited for instead of read
        // right after the click settles.
        waitUntil("the refusal", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_password, "alice123");
        click(login, R.id.tv_login);
        // A successful login finishes the screen and starts MainActivity; the uid, token and user
        // info (500 coins) are then read from AppUtils.
        waitUntil("login", login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("u1001", AppUtils.getUid());
        assertEquals("tok-alice", AppUtils.getToken());
        assertEquals(500, AppUtils.getUserInfo().getCoin());
    }

    @Test
    public void registerCreatesTheAccountAndSignsIn() {
        LoginActivity login = open(LoginActivity.class);
        ArrayList<View> signUp = new ArrayList<>();
        // Sign up is found by its shown text, and exactly one view must match.
        login.getWindow().getDecorView().findViewsWithText(signUp, "Sign up", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, signUp.size());
        signUp.get(0).performClick();
        settle(100);
        // Robolectric does not start activities by itself, so RegisterActivity is built from the
        // intent that LoginActivity started.
        RegisterActivity register = open(RegisterActivity.class, next(login, RegisterActivity.class));
        type(register, R.id.edit_email, "eve@example.com");
        type(register, R.id.edit_password, "secret1");
        click(register, R.id.tv_commit);
        // The email and password are filled in but the nickname is blank, so the commit is refused
        // locally.
        assertEquals("Nickname is empty", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_nickname, "Eve");
        click(register, R.id.rb_female);
        click(register, R.id.tv_commit);
        waitUntil("registration", register::isFinishing);
        assertEquals("Register success", ShadowToast.getTextOfLatestToast());
        next(register, MainActivity.class);
        UserInfo eve = me();
        assertEquals("Eve", eve.getNickname());
        // Choosing rb_female is stored on the server as sexual 2.
        assertEquals(2, eve.getSexual());
    }

    @Test
    public void editProfileKeepsNicknameInOneToTwentyAndSavesToTheServer() {
        // The session is set and the server's user is stored in AppUtils before EditActivity
        // opens.
        actAs("u1002", "tok-bruno");
        AppUtils.setUserInfo(me());
        EditActivity edit = open(EditActivity.class);
        Button commit = edit.findViewById(R.id.tv_commit);
        // With 21 letters the counter reads 21/20, the warning shows and commit is disabled, so 20
        // is the longest name accepted.
        type(edit, R.id.edit_name, "abcdefghijklmnopqrstu");
        assertEquals("21/20", ((TextView) edit.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_checkName).getVisibility());
        assertFalse(commit.isEnabled());
        // An empty name enables the button again, yet clicking it shows no dialog and the screen
        // stays usable.
        type(edit, R.id.edit_name, "");
        click(edit, R.id.rb_female);
        click(edit, R.id.tv_commit);
        assertTrue("an empty nickname leaves the screen usable", commit.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        type(edit, R.id.edit_name, "Bruno B");
        click(edit, R.id.tv_commit);
        waitUntil("the update", edit::isFinishing);
        // Once the save succeeds, MainActivity is started with an id extra of 2.
        assertEquals(2, next(edit, MainActivity.class).getIntExtra("id", 0));
        UserInfo bruno = me();
        assertEquals("Bruno B", bruno.getNickname());
        assertEquals(2, bruno.getSexual());
    }

    @Test
    public void profileTextSavesOnlyWhenChanged() {
        actAs("u1003", "tok-chen");
        // The screen opens with the profile text hello and an empty link; confirming without
        // changing the text keeps the screen open.
        YouTubeLinkActivity link = open(YouTubeLinkActivity.class,
                new Intent().putExtra("link", "").putExtra("profile", "hello"));
        click(link, R.id.btn_ytb_sure);
        assertFalse(link.isFinishing());
        type(link, R.id.ed_profile, "I make videos");
        click(link, R.id.btn_ytb_sure);
        // Only a changed text makes confirm finish the screen, and the server then holds the new
        // profile.
        waitUntil("the save", link::isFinishing);
        assertEquals("I make videos", me().getProfile());
    }

    @Test
    public void settingsPagesAboutAndLanguage() {
        SettingActivity settings = open(SettingActivity.class);
        // Privacy opens the web screen with a url that ends in privacy_policy.html.
        click(settings, R.id.tvPrivacy);
        assertTrue(next(settings, WebViewActivity.class).getStringExtra("url").endsWith("privacy_policy.html"));
        click(settings, R.id.tvAbout);
        AboutActivity about = open(AboutActivity.class, next(settings, AboutActivity.class));
        assertTrue(((TextView) about.findViewById(R.id.versions)).getText().toString().endsWith(" v1.6.2"));
        click(settings, R.id.lan);
        LanguageActivity language = open(LanguageActivity.class, next(settings, LanguageActivity.class));
        // Picking Arabic stores ar in AppUtils and finishes the language screen; after 200 ms the
        // settings screen is still not finishing.
        click(language, R.id.rb_ar);
        click(language, R.id.sure_lan);
        assertTrue(language.isFinishing());
        assertEquals("ar", AppUtils.getLanguage());
        settle(200);
        assertFalse("settings re-render instead of closing", settings.isFinishing());
    }

    @Test
    public void webPageBackGoesBackAPageBeforeClosing() {
        WebViewActivity page = open(WebViewActivity.class, new Intent().putExtra("url", "http://localhost/privacy_policy.html"));
        WebView web = page.findViewById(R.id.webview);
        // Two history entries are pushed into the shadow WebView, so the first back press returns
        // to the privacy page and the second, with no history left, finishes the screen.
        shadowOf(web).pushEntryToHistory("http://localhost/privacy_policy.html");
        shadowOf(web).pushEntryToHistory("http://localhost/service.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals("http://localhost/privacy_policy.html", web.copyBackForwardList().getCurrentItem().getUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @After
    public void signOutStandIns() {
        LoginManager.setTestAccount(null);
        GraphRequest.setTestMe(null);
        GoogleSignIn.setTestAccount(null);
    }

    /** Acts as a new guest with 10 coins and no bound account, opens the app and taps the create-video button. */
    private static MainActivity createGate(String device) {
        // A fast login with a per-test device string creates a distinct guest. Earning through
        // lottery and then storing me() in AppUtils gives the app the updated coin balance before
        // launch.
        UserInfo guest = call(ApiClient.getService().login("fast", device));
        actAs(guest.getUid(), guest.getToken());
        call(ApiClient.getService().earn("lottery", guest.getUid(), 10));
        AppUtils.setUserInfo(me());
        MainActivity main = AppDriver.launch();
        settle(300);
        // The tap shows the bind dialog, which the tests then find with dialogWith by one of its
        // button ids.
        click(main, R.id.tv_creat_video);
        return main;
    }

    /**
     * Overload for views inside a dialog: it settles the same way as the activity click and
     * returns the dialog.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle(100);
        return dialog;
    }

    @Test
    public void facebookBindFromTheCreateGateOpensTheCreateFlow() throws Exception {
        LoginManager.setTestAccount("fb-42");
        GraphRequest.setTestMe(new JSONObject().put("id", "fb-42").put("name", "Alice F"));
        MainActivity main = createGate("device-fb");
        click(dialogWith(R.id.facebook), R.id.facebook);
        waitUntil("the bind", () -> "Bind Success".equals(ShadowToast.getTextOfLatestToast()));
        started(main, StartActivity.class);
    }

    @Test
    public void googleBindFromTheCreateGateStoresTheEmail() {
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("id-token", "Chen", "chen@gmail.example"));
        MainActivity main = createGate("device-google");
        click(dialogWith(R.id.google), R.id.google);
        // Google sign-in goes through startActivityForResult; the test answers with RESULT_OK and
        // an empty intent, and the account comes from the preset test account.
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        waitUntil("the bind", () -> "Bind Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("chen@gmail.example", AppUtils.getEmail());
        started(main, StartActivity.class);
    }

    @Test
    public void cancelledGoogleSignInFallsBackToThePhoneDialogWhichValidatesTheNumber() {
        // No Google account is preset here, and the sign-in is answered as cancelled with no data,
        // which shows login fail and opens the phone dialog.
        MainActivity main = createGate("device-phone");
        click(dialogWith(R.id.google), R.id.google);
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        settle(100);
        assertEquals("login fail", ShadowToast.getTextOfLatestToast());
        Dialog phone = dialogWith(R.id.ed_number);
        ((EditText) phone.findViewById(R.id.ed_number)).setText("123");
        // A three-digit number is refused, and the sorry label becomes visible.
        click(phone, R.id.tv_sure);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.tv_sorry).getVisibility());
        click(phone, R.id.tv_number);
        CountryActivity countries = open(CountryActivity.class, started(main, CountryActivity.class));
        RecyclerView list = countries.findViewById(R.id.rv);
        View uae = null;
        // Scans the rows the list has laid out for one whose texts contain AE+971; if several
        // match, the last one is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppDriver.visibleTexts(row).toString().contains("AE+971")) {
                uae = row;
            }
        }
        assertNotNull(uae);
        // clickText clicks every TextView in the row, so whichever one carries the listener fires.
        clickText(uae);
        assertTrue(countries.isFinishing());
        // Choosing a country finishes CountryActivity and writes its code into the dialog's number
        // label.
        assertEquals("AE+971", ((TextView) phone.findViewById(R.id.tv_number)).getText().toString());
        ((EditText) phone.findViewById(R.id.ed_number)).setText("501234567");
        click(phone, R.id.tv_sure);
        waitUntil("the bind", () -> "Bind Success".equals(ShadowToast.getTextOfLatestToast()));
        // The stored phone joins the country dial code to the typed number: +971 and 501234567
        // give +971501234567.
        assertEquals("+971501234567", AppUtils.getPhone());
        started(main, StartActivity.class);
    }

    private static void clickText(View row) {
        // Any view that is not a TextView is cast to ViewGroup, so the row may hold only those two
        // kinds.
        if (row instanceof TextView) {
            row.performClick();
        } else {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                clickText(((ViewGroup) row).getChildAt(i));
            }
        }
        // Settles 100 ms at the end of every call, leaves included, so a row with many views waits
        // several times.
        settle(100);
    }
}
