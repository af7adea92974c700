/*
 * Covers account paths reached from the Me tab. A new guest launches the app and opens the tab;
 * the login popup it shows once is either used to bind Facebook or Google, or dismissed to reach
 * profile editing and settings. Screens are built from the intents the app actually started,
 * through started and open, so every step follows the app's own navigation. The checks read
 * toasts, AppUtils, the server's user, started intents, the clipboard, Glide's loaded request and
 * the layout direction.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.AppDriver.started;
import static com.taltalix.youtime.AppDriver.settle;
import static com.taltalix.youtime.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.activity.ContactActivity;
import com.taltalix.youtime.activity.EditActivity;
import com.taltalix.youtime.activity.LanguageActivity;
import com.taltalix.youtime.activity.SettingActivity;
import com.taltalix.youtime.activity.WebViewActivity;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.fragment.UserInfoFragment2;
import com.taltalix.youtime.shortvideo.StartActivity;
import com.taltalix.youtime.utils.AppUtils;
import com.yalantis.ucrop.UCropActivity;
import com.youtime.youtime.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Accounts, the rest: the Me tab's login popup, the new avatar and birthday, settings' share, rate us, contact, Arabic. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreJobsTest extends WithStubServer {

    /**
     * Nulls the preset Facebook account, the graph profile and the Google account after every
     * test.
     */
    @After
    public void signOutStandIns() {
        LoginManager.setTestAccount(null);
        GraphRequest.setTestMe(null);
        GoogleSignIn.setTestAccount(null);
    }

    /** The login popups the Me tab has shown. */
    private static List<Dialog> popups() {
        // A popup is recognised by holding an R.id.ytb view; getShownDialogs lists every dialog
        // shown so far, including dismissed ones, which lets the tests count how often the popup
        // appeared.
        List<Dialog> popups = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.ytb) != null) popups.add(d);
        }
        return popups;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Waits for the app to start the screen, builds it from that intent, then settles so its
        // start-up calls can answer.
        T activity = Robolectric.buildActivity(screen, started(from, screen)).setup().get();
        settle(100);
        return activity;
    }

    private static View meTab(MainActivity main) {
        // The Me tab is the UserInfoFragment2 among the activity's top-level fragments;
        // requireView throws if that fragment has no view yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment2) return f.requireView();
        }
        throw new AssertionError("no Me tab");
    }

    /** A new guest (a device's first start) opens the app and its Me tab, which offers the login popup once. */
    private static MainActivity meTabAsNewGuest(String device) {
        // External storage is reported as mounted, and the session of a guest freshly made for
        // this device is stored before launch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfo guest = call(ApiClient.getService().login("fast", device));
        AppUtils.setUid(guest.getUid());
        AppUtils.setToken(guest.getToken());
        MainActivity main = AppDriver.launch();
        settle(300);
        // Tapping rb_my switches to the Me tab, and the wait requires exactly one popup to have
        // been shown.
        main.findViewById(R.id.rb_my).performClick();
        waitUntil("the login popup", () -> popups().size() == 1);
        return main;
    }

    private static SettingActivity settings(String device) {
        MainActivity main = meTabAsNewGuest(device);
        // Dismisses the popup, then opens settings through the Me tab's more button and the intent
        // it starts.
        popups().get(0).dismiss();
        meTab(main).findViewById(R.id.iv_more).performClick();
        return open(main, SettingActivity.class);
    }

    @Test
    public void meTabLoginPopupBindsFacebookAndOpensTheCreateFlow() throws Exception {
        LoginManager.setTestAccount("fb-7");
        GraphRequest.setTestMe(new JSONObject().put("id", "fb-7").put("name", "Guest F"));
        MainActivity main = meTabAsNewGuest("device-me-fb");
        popups().get(0).findViewById(R.id.facebook).performClick();
        waitUntil("the bind", () -> "Bind Success".equals(ShadowToast.getTextOfLatestToast()));
        started(main, StartActivity.class);
        // Counting every popup shown, after the bind, checks that the popup did not appear a
        // second time.
        assertEquals("the popup is offered once", 1, popups().size());
    }

    @Test
    public void meTabLoginPopupBindsGoogle() {
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("id-token", "Gina", "gina@gmail.example"));
        MainActivity main = meTabAsNewGuest("device-me-google");
        popups().get(0).findViewById(R.id.google).performClick();
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        waitUntil("the bind", () -> "Bind Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("gina@gmail.example", AppUtils.getEmail());
        started(main, StartActivity.class);
    }

    @Test
    public void cancelledFacebookSignInFromThePopupBindsNothing() {
        // With no Facebook account preset, sign-in fails: the toast reads failed, no email is
        // stored, and no started intent targets StartActivity.
        MainActivity main = meTabAsNewGuest("device-me-cancel");
        popups().get(0).findViewById(R.id.facebook).performClick();
        settle(300);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppUtils.getEmail());
        // Drains every started intent from the queue and fails on any that opens StartActivity.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), i.getComponent() != null && i.getComponent().getClassName().equals(StartActivity.class.getName()));
        }
    }

    @Test
    public void newAvatarAndBirthdayReachTheServerAndTheMeTabShowsTheAvatar() throws Exception {
        MainActivity main = meTabAsNewGuest("device-avatar");
        popups().get(0).dismiss();
        meTab(main).findViewById(R.id.edit).performClick();
        EditActivity edit = open(main, EditActivity.class);

        // The photo button starts a picker for a result; the test answers with a file URI pointing
        // to an 800 by 600 red PNG that it writes into the cache.
        edit.findViewById(R.id.edit_iv_photo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        File picked = new File(edit.getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(220, 20, 20));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle(100);
        // The picked image comes back as a crop request; UCropActivity is built and set up with
        // that intent, and its result code and intent are passed back to EditActivity.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload counts as done once AppUtils holds a non-empty avatar address.
        waitUntil("the upload", () -> !AppUtils.getUserInfo().getAvatar().isEmpty());
        String avatar = me().getAvatar();
        // The avatar is downloaded from the address the server returns and decoded: the 800 by 600
        // input comes back as 512 by 512.
        try (InputStream in = new URL(avatar).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals("cropped square, at most 512 px", 512, uploaded.getWidth());
            assertEquals(512, uploaded.getHeight());
        }

        edit.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March and the label shows 2001-3-5,
        // without zero padding.
        picker.updateDate(2001, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals("2001-3-5", ((TextView) edit.findViewById(R.id.tv_date)).getText().toString());
        edit.findViewById(R.id.tv_commit).performClick();
        waitUntil("the commit", edit::isFinishing);
        assertEquals("2001-3-5", me().getBirthday());

        // Finishing the edit starts MainActivity, which is built from that intent so the Me tab's
        // avatar can be checked.
        MainActivity back = open(edit, MainActivity.class);
        ImageView shown = meTab(back).findViewById(R.id.iv_avatar);
        // Waits until Glide's completed request for iv_avatar was made for the same address the
        // server returned.
        waitUntil("the new avatar", () -> avatar.equals(loaded(shown)));
    }

    /** The image address that Glide has loaded into the view, or null. */
    private static Object loaded(ImageView view) {
        // A new DrawableImageViewTarget reads the request Glide stored on the view; the loaded
        // model is then taken from the request's private field model by reflection, so this
        // depends on that field's name.
        Request request = new DrawableImageViewTarget(view).getRequest();
        if (request == null || !request.isComplete()) return null;
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void settingsShareTheAppAndRateUsInTheStoreOrOnTheWeb() {
        SettingActivity settings = settings("device-rate");
        settings.findViewById(R.id.tvShare).performClick();
        // Share starts a chooser wrapping an intent whose text ends with the store page address
        // for the app's package.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.youtime.youtime"));

        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities(true), starting an intent that no activity resolves fails, so what
        // rate us opens depends on which intents handledBy has registered.
        shadowOf(app).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        // With only a browser resolving the web address, rate us opens the web page; once the
        // store package is also registered for the market intent, it opens the market intent aimed
        // at that package.
        handledBy(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "com.browser");
        settings.findViewById(R.id.tvRateUs).performClick();
        assertEquals("no store app: the web page", web, shadowOf(app).getNextStartedActivity().getDataString());
        handledBy(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())).setPackage("com.android.vending"), "com.android.vending");
        settings.findViewById(R.id.tvRateUs).performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.youtime.youtime", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    private static void handledBy(Intent intent, String packageName) {
        // Adds a resolve entry in the shadow PackageManager, so the app finds an activity in that
        // package for the intent.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void contactCopiesEachHandleAndOpensFourPages() {
        SettingActivity settings = settings("device-contact");
        settings.findViewById(R.id.tvContact).performClick();
        ContactActivity contact = open(settings, ContactActivity.class);
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The five copy buttons map in order to five handles; each click shows Copy success and
        // puts text ending in its handle on the clipboard.
        int[] copies = {R.id.video, R.id.app, R.id.App, R.id.gmail, R.id.youtube};
        String[] handles = {"facebook.com/SampleMedia", "instagram.com/samplestudio", "twitter.com/SampleStudio",
                "samplestudio@mail.example", "youtube.com/channel/UC0000000000000000000000"};
        for (int i = 0; i < copies.length; i++) {
            contact.findViewById(copies[i]).performClick();
            assertEquals("Copy success", ShadowToast.getTextOfLatestToast());
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim().endsWith(handles[i]));
        }
        // The four open buttons reuse the handles array: indexes 0 to 2 match directly, while the
        // fourth (the YouTube button) uses handle 4 and skips the mail handle at 3.
        int[] opens = {R.id.facebook_open, R.id.instagram_open, R.id.twitter_open, R.id.youtube_open};
        for (int i = 0; i < opens.length; i++) {
            contact.findViewById(opens[i]).performClick();
            Intent page = shadowOf(contact).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").trim().endsWith(handles[i == 3 ? 4 : i]));
        }
    }

    @Test
    public void arabicReRendersTheScreensRightToLeft() {
        SettingActivity settings = settings("device-arabic");
        // Settings start out laid out left to right.
        assertEquals(View.LAYOUT_DIRECTION_LTR, settings.getWindow().getDecorView().getLayoutDirection());
        settings.findViewById(R.id.lan).performClick();
        LanguageActivity language = open(settings, LanguageActivity.class);
        List<Activity> rendered = new ArrayList<>();
        // Every activity created from here on is recorded, so the screens rebuilt by the language
        // change can be found.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { rendered.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        language.findViewById(R.id.rb_ar).performClick();
        language.findViewById(R.id.sure_lan).performClick();
        settle(300);
        // Choosing Arabic destroys the old settings screen. Every recorded activity still alive
        // must lay out right to left, and a recreated SettingActivity must be among them and not
        // finishing.
        assertTrue(settings.isDestroyed());
        SettingActivity again = null;
        for (Activity a : rendered) {
            if (a instanceof SettingActivity) again = (SettingActivity) a;
            if (!a.isDestroyed()) {
                assertEquals(a + " right to left", View.LAYOUT_DIRECTION_RTL, a.getWindow().getDecorView().getLayoutDirection());
            }
        }
        assertFalse("settings are shown again", again == null || again.isFinishing());
    }
}
