// Stand-in for the Facebook SDK's FacebookDialogBase (sharing service, not rebuilt here): the part of ShareDialog
// and MessageDialog that the app calls. Showing does nothing unless a test set setTestSharesSucceed(true);
// then the share succeeds at once.
package com.facebook.internal;

import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public abstract class FacebookDialogBase<CONTENT> {

    private static boolean testSharesSucceed;

    private FacebookCallback<Sharer.Result> callback;

    /** Test hook: true makes every shown share dialog report success; false (the default) does nothing. */
    public static void setTestSharesSucceed(boolean succeed) {
        testSharesSucceed = succeed;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(CONTENT content) {
        FacebookCallback<Sharer.Result> answer = callback;
        if (testSharesSucceed && answer != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer.onSuccess(new Sharer.Result("test-post")));
        }
    }
}
