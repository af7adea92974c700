// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service that can't run here): only the members the app
// and the other stand-ins call. A user is signed in only by a FirebaseUI sign-in that a test let succeed
// (IdpResponse.setTestAccount), and signed out by AuthUI.signOut.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** For the FirebaseUI stand-in: its sign-in screen signed this user in. */
    public void signInFromFirebaseUi(FirebaseUser user) {
        currentUser = user;
    }
}
