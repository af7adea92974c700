// Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service that can't run here): the sign-in
// screen's intent. Nothing here answers it; the result the app reads comes from GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
