// Stand-in for Play services' UserRecoverableAuthException (play-services-auth-base, left out with
// GoogleAuthUtil): an auth error that a screen (its intent) can resolve.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
