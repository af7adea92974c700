// Stand-in for Firebase Auth's FirebaseUser (a sign-in service that can't run here): the signed-in user type.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
