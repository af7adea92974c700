// Stand-in for Play services' GoogleAuthUtil (play-services-auth-base; a sign-in service that can't run here):
// only the members that google-api-client-android's GoogleAccountCredential calls. A token is handed out only
// for the account a test handed to GoogleSignIn.setTestAccount (its id token); any other account is refused.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getTestAccount();
        if (account == null || accountName == null || !accountName.equalsIgnoreCase(account.getEmail())) {
            throw new GoogleAuthException("Sign-in cancelled");
        }
        return account.getIdToken();
    }

    public static void clearToken(Context context, String token) {
    }
}
