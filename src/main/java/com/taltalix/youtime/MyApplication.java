/*
 * Sets up process-wide state when the app starts: night mode, multidex, the video filter, the
 * Facebook and Audience Network SDKs, default preferences, the API client and a global RxJava
 * error handler. Static members expose the application context, preferences, target SDK version
 * and a shared video cache proxy, and other code reads them after onCreate has run. On first
 * launch, or whenever no device id is stored, the app requests one from the server and saves it.
 */
package com.taltalix.youtime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.bokecc.camerafilter.LocalVideoFilter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.api.RxTransformers;
import com.taltalix.youtime.app.BaseApplication;
import com.taltalix.youtime.utils.AppUtils;
import com.taltalix.youtime.utils.AudienceNetworkInitializeHelper;
import com.taltalix.youtime.video.VideoCache;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

@SuppressLint("WrongConstant")
public class MyApplication extends BaseApplication {
    static {
        // This runs when the class loads, before any activity is created, so every screen starts
        // with the battery-based night mode default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
    }

    private static HttpProxyCacheServer proxy = null;

    public static SharedPreferences preferences;
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static int targetSdkVersion;


    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication krVideoApplication = (MyApplication) context.getApplicationContext();
        // The proxy is built on the first call and reused after that. The cast throws
        // ClassCastException if the application object is not a MyApplication.
        return proxy == null ? (proxy = krVideoApplication.createProxy()) : proxy;
    }

    public static int getTargetSdkVersion() {
        return targetSdkVersion;
    }

    private HttpProxyCacheServer createProxy() {
        // Caps the cache at 1024*1024*1024 bytes (1 GiB) and 30 files.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024L)
                .maxCacheFilesCount(30)
                .build();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that secondary dex files are loaded before onCreate
        // touches any classes in them.
        MultiDex.install(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, since getAppContext callers and the package lookup below read
        // it.
        appContext = this;
        LocalVideoFilter.init(this);

        try {
            targetSdkVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).applicationInfo.targetSdkVersion;
            Log.e("zzz", "targetSdkVersion:" + targetSdkVersion);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, targetSdkVersion keeps its default value of 0.
            e.printStackTrace();
        }
        VideoCache.getInstance();
        FacebookSdk.sdkInitialize(appContext);
        AudienceNetworkInitializeHelper.initialize(appContext);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ApiClient.init(this);
        // The first-launch flag is cleared before the request returns. If the install call fails,
        // it is retried on later launches only while the stored did is still empty.
        if (AppUtils.isFirstLaunch() || AppUtils.getDid().isEmpty()) {
            AppUtils.setFirstLaunch(false);
            ApiClient.getService().install()
                    .compose(RxTransformers.defaultTransformer())
                    .subscribe(didInfo -> {
                        String did = didInfo.getDid();
                        AppUtils.setDid(did);
                    });
        }
        // A subscription with no error consumer, such as the install call above, sends its error
        // to RxJavaPlugins. This handler logs the error instead of letting the default handling
        // crash the app.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.d("onRxJavaErrorHandler", throwable + "");
            }
        });
    }
}
