// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (a Google player that no registry
// serves): only the members the app calls.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return true;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube app is not available on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
