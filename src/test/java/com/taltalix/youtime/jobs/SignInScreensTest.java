/*
 * Robolectric tests, with no stub server, for three screens built straight from their classes: the
 * Firebase sign-in screen, the Facebook screen and the YouTube player screen.
 * IdpResponse.setTestAccount and YouTubePlayerView.setTestAvailable set what the sign-in flow and
 * the player report. The @After method clears the account and signs out, so the next test starts
 * signed out.
 */
package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.activity.FaceBookActitvty;
import com.taltalix.youtime.activity.FireBaseLoginActivity;
import com.taltalix.youtime.activity.ceshiActivity;
import com.youtime.youtime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens that nothing in the app starts (FireBaseLoginActivity, FaceBookActitvty)
 * and the YouTube player screen, each opened as the manifest declares it and driven through its own code.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user taps sign-in; returns the FirebaseUI sign-in screen it opened. */
    private static Intent tapSignIn(FireBaseLoginActivity screen) {
        screen.findViewById(R.id.login_firebase).performClick();
        settle(100);
        // Throws a NullPointerException when the tap started nothing for result. The intent must
        // carry FirebaseUI's SIGN_IN action.
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.firebase.ui.auth.SIGN_IN", signIn.getAction());
        return signIn;
    }

    @After
    public void signOutStandIns() {
        IdpResponse.setTestAccount(null);
        AuthUI.getInstance().signOut(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firebaseSignInShowsTheEmailAndATapWhenSignedInSignsOutFirst() {
        IdpResponse.setTestAccount("eve@example.com");
        FireBaseLoginActivity screen = Robolectric.buildActivity(FireBaseLoginActivity.class).setup().get();
        // An OK result with an empty intent completes sign-in for the set account. Its email must
        // fill the email field and appear in the name field.
        shadowOf(screen).receiveResult(tapSignIn(screen), Activity.RESULT_OK, new Intent());
        assertEquals("eve@example.com", text(screen, R.id.email_fire));
        assertTrue(text(screen, R.id.name_fire).contains("eve@example.com"));

        // A second tap while signed in must change the button text and leave no current user,
        // while still opening the sign-in screen.
        tapSignIn(screen);
        assertEquals("000", text(screen, R.id.login_firebase));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void cancelledFirebaseSignInLeavesTheScreenAsItWas() {
        FireBaseLoginActivity screen = Robolectric.buildActivity(FireBaseLoginActivity.class).setup().get();
        // A cancelled result with no data must leave the "Email" label and no user.
        shadowOf(screen).receiveResult(tapSignIn(screen), Activity.RESULT_CANCELED, null);
        assertEquals("Email", text(screen, R.id.email_fire));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void facebookScreenOpensWithItsPage() {
        FaceBookActitvty screen = Robolectric.buildActivity(FaceBookActitvty.class).setup().get();
        // The window's visible text must be exactly the one "Facebook" string.
        assertEquals("[Facebook]", AppDriver.visibleTexts(screen.getWindow().getDecorView()).toString());
    }

    @Test
    public void playerWithoutTheYouTubeAppShowsItsErrorDialog() {
        // This is set before building, so the screen finds no YouTube app: an error dialog must
        // show and no video is cued.
        YouTubePlayerView.setTestAvailable(false);
        ceshiActivity player = Robolectric.buildActivity(ceshiActivity.class, new Intent().putExtra("videoID", "yt-c-rice")).setup().get();
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getCuedVideo());
    }
}
