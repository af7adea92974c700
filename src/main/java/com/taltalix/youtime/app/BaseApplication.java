package com.taltalix.youtime.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.taltalix.youtime.utils.DisplayUtils;

/**
 * The application base: gives the static context that the app reads everywhere, and the screen
 * size in DisplayUtils.
 */
public class BaseApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        DisplayUtils.init(this);
    }
}
