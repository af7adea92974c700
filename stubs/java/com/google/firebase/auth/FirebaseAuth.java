// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service that can't run here): only the member the app
// calls. Nobody is ever signed in here.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
