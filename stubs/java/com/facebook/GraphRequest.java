// Stand-in for the Facebook SDK's GraphRequest (Graph API service, not rebuilt here): only the members the
// app calls. A request answers nothing unless a test handed it a "me" object through setTestMe.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

    private static JSONObject testMe;

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /** Test hook: the "me" object (id, name...) that newMeRequest answers with; null (the default) answers nothing. */
    public static void setTestMe(JSONObject me) {
        testMe = me;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        JSONObject me = testMe;
        if (me != null && AccessToken.getCurrentAccessToken() != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
