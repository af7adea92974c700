/*
 * Reusable RxJava transformers for API calls. ioSchedulers moves the work to the IO pool and
 * delivers results on the main thread. unwrapResult turns a Wrapper reply into its data or into an
 * error. The public helpers chain the two, and some first bind the stream to an activity's or
 * fragment's lifecycle.
 */
package com.taltalix.youtime.api;

import android.text.TextWatcher;

import com.taltalix.youtime.base.BaseActivity;
import com.taltalix.youtime.base.BaseBindingFragment;
import com.taltalix.youtime.data.Wrapper;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    /**
     * 无界面的观察者链接默认线程调度器
     **/
    public static <T> ObservableTransformer<Wrapper<T>, T> defaultTransformer() {
        return upstream -> upstream.compose(RxTransformers.<Wrapper<T>>ioSchedulers()).compose(RxTransformers.<T>unwrapResult());
    }


    /**
     * 输入框搜索的观察者链接默认线程调度器
     **/
    public static <T> ObservableTransformer<Wrapper<T>, T> textWatcherTransformer(TextWatcher textWatcher) {
        return upstream -> upstream.compose(RxTransformers.<Wrapper<T>>ioSchedulers()).compose(RxTransformers.<T>unwrapResult());
    }


    /**
     * activity 链接默认线程调度器
     **/
    public static <T> ObservableTransformer<Wrapper<T>, T> activityTransformer(BaseActivity activity) {
        // The stream is cut when the activity is destroyed; the fragment variant stops at
        // DESTROY_VIEW instead.
        return upstream -> upstream.compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).compose(RxTransformers.<Wrapper<T>>ioSchedulers()).compose(RxTransformers.<T>unwrapResult());
    }

    /**
     * Fragment 链接默认线程调度器
     **/
    public static <T> ObservableTransformer<Wrapper<T>, T> fragmentTransformer(BaseBindingFragment fragment) {
        return upstream -> upstream.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).compose(RxTransformers.<Wrapper<T>>ioSchedulers()).compose(RxTransformers.<T>unwrapResult());
    }


    public static <T> ObservableTransformer<Wrapper<T>, T> unwrapResult() {
        // Status 1 means success. Status -111 raises CookieExpireException, and any other status
        // raises a ServerException carrying the reply's message.
        return upstream -> upstream.flatMap(result -> {
            if (result.getStatus() == 1) {
                T data = result.getData();
                // A success reply with null data but a message emits the message itself, cast
                // unchecked to T, so a String stream such as the like requests receives it as the
                // value.
                if (data == null &&
                        result.getMsg() != null) {
                    return Observable.just((T) result.getMsg());
                }
                // Reached only when both data and message are null, so this NullPointerException
                // has a null message.
                if (data == null) {
                    return Observable.error(new NullPointerException(result.getMsg()));
                } else {
                    return Observable.just(data);
                }

            } else if (result.getStatus() == -111) {
                return Observable.error(new CookieExpireException(result.getMsg()));
            } else {
                return Observable.error(new ServerException(result.getMsg()));
            }
        });
    }

    public static <T> ObservableTransformer<T, T> ioSchedulers() {
        // subscribeOn runs the request on the IO pool, and observeOn delivers the results on the
        // Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
