/*
 * Adds a fixed set of client headers to every OkHttp request, plus the token and uid when they are
 * present. The fixed values are computed once in the constructor from device settings, locale,
 * network state and stored ids. intercept copies each request's headers and appends these values,
 * so they stay as they were when the interceptor was built.
 */
package com.taltalix.youtime.api;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.taltalix.youtime.MyApplication;
import com.taltalix.youtime.utils.AppUtils;
import com.taltalix.youtime.utils.UtfCheckUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private Map<String, String> headers = new HashMap<>();
    UtfCheckUtil utfChecker = new UtfCheckUtil();

    @SuppressLint("HardwareIds")
    public HeaderInterceptor() {
        // A session id is created and saved on first use, so interceptors built later reuse the
        // same sid.
        String sid = AppUtils.getSid();
        if (TextUtils.isEmpty(sid)) {
            sid = UUID.randomUUID().toString();
            AppUtils.setSid(sid);
        }
        headers.put("gaid", "gaid");
        headers.put("aid", UtfCheckUtil.encodeHeadInfo(Settings.Secure.getString(MyApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        headers.put("anm", "youtime");
        headers.put("did", AppUtils.getDid());
        headers.put("sid", sid);
        headers.put("brd", UtfCheckUtil.encodeHeadInfo(Build.BRAND));
        headers.put("verc", "63");
        headers.put("ver", UtfCheckUtil.encodeHeadInfo("1.6.2"));
        headers.put("os", "android");
        // Locale, carrier and network are read only here, so a language or network change shows up
        // only once a new interceptor is built.
        headers.put("slan", UtfCheckUtil.encodeHeadInfo(MyApplication.context.getResources().getConfiguration().locale.getLanguage()));
        headers.put("cou", "BRA");
        headers.put("pkg", MyApplication.context.getPackageName());
        headers.put("isp", UtfCheckUtil.encodeHeadInfo(String.valueOf(NetworkHelper.getCarrierCode(MyApplication.context))));
        headers.put("net", UtfCheckUtil.encodeHeadInfo(NetworkHelper.getNetworkName(MyApplication.context)));
        headers.put("mod", UtfCheckUtil.encodeHeadInfo(NetworkHelper.getDeviceModel()));
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Headers.Builder headerBuilder = request.headers().newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Entries whose value is null or empty are skipped.
            if (!TextUtils.isEmpty(entry.getValue())) {
                // add appends rather than replaces, so a request that already has one of these
                // header names carries both values.
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        // The token and uid are read on every request, so a login or logout takes effect
        // immediately.
        String token = AppUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            headerBuilder.add("token", token);
        }

        String uid = AppUtils.getUid();
        if (!TextUtils.isEmpty(uid)) {
            headerBuilder.add("sec_uid", uid);
        }

        Request finalRequest = request.newBuilder()
                .headers(headerBuilder.build())
                .build();

        return chain.proceed(finalRequest);
    }
}
