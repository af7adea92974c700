// Stand-in for Firebase Instance ID's FirebaseInstanceId (a Google service that can't run here): only the
// members the app calls. Getting the push token fails (no Play services) unless a test set one with
// setTestToken. Task is the real play-services-tasks class.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String testToken;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Test hook: the push token getInstanceId answers with; null (the default) makes it fail. */
    public static void setTestToken(String token) {
        testToken = token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = testToken;
        if (token == null) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return Tasks.forResult(() -> token);
    }
}
