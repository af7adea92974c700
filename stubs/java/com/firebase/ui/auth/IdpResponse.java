// Stand-in for FirebaseUI Auth's IdpResponse (a sign-in service that can't run here): only the members the app
// calls. A sign-in result is "cancelled" (no response) unless a test handed it an account through setTestAccount.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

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

    /** A response means the sign-in screen signed the account in: Firebase Auth then has it as its user. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || testEmail == null) {
            return null;
        }
        FirebaseAuth.getInstance().signInFromFirebaseUi(new FirebaseUser() {
        });
        return new IdpResponse(testEmail);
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
