package com.taltalix.youtime.record.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Gson shortcuts for values kept as JSON text; empty text reads back as null.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
