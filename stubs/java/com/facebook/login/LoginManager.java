// Stand-in for the Facebook SDK's LoginManager (sign-in service, not rebuilt here): only the members the app
// calls. A sign-in reports "cancelled" unless a test handed it an account through setTestAccount; then it
// succeeds with that account's access token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private static String testUserId;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the Facebook user id that the next sign-ins succeed as; null (the default) cancels them. */
    public static void setTestAccount(String userId) {
        testUserId = userId;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn();
    }

    private void logIn() {
        FacebookCallback<LoginResult> answer = callback;
        String userId = testUserId;
        if (answer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null) {
                answer.onCancel();
                return;
            }
            AccessToken token = new AccessToken("test-token-" + userId, "test-app", userId);
            AccessToken.setCurrentAccessToken(token);
            answer.onSuccess(new LoginResult(token));
        });
    }
}
