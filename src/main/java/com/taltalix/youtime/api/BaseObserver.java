/*
 * A base class for RxJava observers of API calls. onNext forwards each value to the subclass's
 * onSuccess. onError turns a failure into a toast, except a NullPointerException, which goes to
 * onErrorMessage instead.
 */
package com.taltalix.youtime.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.taltalix.youtime.MyApplication;
import com.taltalix.youtime.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * It implements both interfaces so that one subclass can subscribe to both Observable and Single
 * sources.
 */
public abstract class BaseObserver<T> implements Observer<T>, SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }


    public void showToast(String msg) {
        // Empty or null messages show nothing, so a ServerException without a message produces no
        // toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        String err = "The request failed, please try again later...";
        if (e instanceof ServerException) {
            err = e.getMessage();
        } else if (e instanceof NullPointerException) {
            onErrorMessage(e.getMessage());
            return;
        } else if (e instanceof UnknownHostException) {
            err = "No network, please check your network Settings and try again...";
        } else if (e instanceof SocketTimeoutException) {
            err = "Request timeout, please try again later...";
        } else if (e instanceof CookieExpireException) {
            err = e.getMessage();
        }

        LogUtils.e("err", err);
        showToast(err);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onErrorMessage(String errMessage);

    @Override
    public void onComplete() {

    }

}
