// Stand-in for Google Sign-In's GoogleSignIn (a sign-in service that can't run here): only the members the
// app calls. A sign-in result is "cancelled" (ApiException 12501) unless a test handed it an account through
// setTestAccount. Task and ApiException are the real play-services-tasks / -basement classes.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;
    private static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    /** Test hook: the account the next sign-ins succeed as; null (the default) cancels them. */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    /** The account a test handed over (null: none); Play services and its token service answer for it. */
    public static GoogleSignInAccount getTestAccount() {
        return testAccount;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        lastAccount = testAccount;
        return Tasks.forResult(testAccount);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}
