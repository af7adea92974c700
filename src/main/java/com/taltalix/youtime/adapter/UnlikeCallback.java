package com.taltalix.youtime.adapter;

import com.taltalix.youtime.utils.cache.MySharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Clears the stored like only on an exact "Success" reply. The comment id is the one taken at
 * click time.
 */
class UnlikeCallback implements Observer<String> {
    final LikeClickListener listener;

    UnlikeCallback(LikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String res) {
        if (res != null && res.equals("Success")) {
            MySharedPreferencesUtils.setBoolean(listener.adapter.context, listener.cid, false);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
