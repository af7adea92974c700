// Stand-in for Play services' GoogleAuthException (play-services-auth-base, left out with GoogleAuthUtil).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
