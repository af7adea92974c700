// Stand-in for FirebaseUI Auth's IdpResponse (a sign-in service that can't run here): only the members the app
// calls. A sign-in result is "cancelled" (no response) unless a test handed it an account through setTestAccount.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static String testEmail;

    private final String email;

    private IdpResponse(String email) {
        this.email = email;
    }

    /** Test hook: the e-mail of the account the next sign-in results carry; null (the default) cancels them. */
    public static void setTestAccount(String email) {
        testEmail = email;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null || testEmail == null ? null : new IdpResponse(testEmail);
    }

    public String getEmail() {
        return email;
    }

    public Exception getError() {
        return null;
    }

    @Override
    public String toString() {
        return "IdpResponse{email=" + email + "}";
    }
}
