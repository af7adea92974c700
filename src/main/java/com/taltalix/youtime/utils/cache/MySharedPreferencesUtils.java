/*
 * Wraps a single private SharedPreferences file named "data" with static getters and setters for
 * ints, booleans, strings, floats and JSON-serialized objects. Every method resolves that file
 * through getSharedData first. A null context therefore turns each read into its default and each
 * write, remove or clear into a no-op. Writes use commit, which stores synchronously and blocks
 * the calling thread until the write ends.
 */
package com.taltalix.youtime.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalix.youtime.record.utils.JsonUtils;

public class MySharedPreferencesUtils {

    /**
     * Returning null instead of throwing lets every caller treat a missing context as "nothing
     * stored".
     */
    private static SharedPreferences getSharedData(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Editor，准备写入
     */
    private static SharedPreferences.Editor getSharedDataEditor(Context context) {
        SharedPreferences share = getSharedData(context);
        if (share == null) {
            return null;
        }
        return share.edit();
    }

    public static void clearData(Context context) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        // Clears every key in the "data" file, including values written by other parts of the app
        // through this class.
        editor.clear().commit();
    }

    public static void removeData(Context context, String key) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        editor.remove(key).commit();
    }

    /**
     * The value comes from getString with an empty-string default, so a missing key or null
     * context hands "" to JsonUtils.fromJson.
     */
    public static <T> T getBean(Context context, String key,
                                Class<T> cls) {
        String result = getString(context, key);
        return JsonUtils.fromJson(result, cls);
    }

    public static void setBean(Context context, String key, Object bean) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        // The bean is stored as a plain JSON string under the key, so getString on the same key
        // returns the raw JSON, and getBean needs a class matching that JSON.
        String beanStr = JsonUtils.toJson(bean);
        editor.putString(key, beanStr).commit();
    }

    public static void setInt(Context context, String key, int i) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        editor.putInt(key, i).commit();
    }

    public static int getInt(Context context, String key, int defaultInt) {
        SharedPreferences shared = getSharedData(context);
        if (shared == null) {
            return defaultInt;
        }
        // SharedPreferences throws ClassCastException if the key holds a value of another type,
        // for example one stored with setString.
        return shared.getInt(key, defaultInt);
    }

    /**
     * With the default of 0, a stored 0 cannot be told apart from a missing key.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defaultIsHaveSound) {
        SharedPreferences shared = getSharedData(context);
        if (shared == null) {
            return defaultIsHaveSound;
        }
        return shared.getBoolean(key, defaultIsHaveSound);
    }

    /**
     * Defaults to false, so an absent key reads the same as a stored false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void setBoolean(Context context, String key, boolean b) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        editor.putBoolean(key, b).commit();
    }

    public static String getString(Context context, String key,
                                   String strDefault) {
        SharedPreferences shared = getSharedData(context);
        if (shared == null) {
            return strDefault;
        }
        return shared.getString(key, strDefault);
    }

    /**
     * Defaults to the empty string, which is also what getBean passes on for a missing key.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static void setString(Context context, String key, String string) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        editor.putString(key, string).commit();
    }

    /**
     * Unlike the int, boolean and string getters, floats have no overload with a built-in default.
     */
    public static float getFloat(Context context, String key,
                                 float defaultFloat) {
        SharedPreferences shared = getSharedData(context);
        if (shared == null) {
            return defaultFloat;
        }
        return shared.getFloat(key, defaultFloat);
    }

    public static void setFloat(Context context, String key, float aFloat) {
        SharedPreferences.Editor editor = getSharedDataEditor(context);
        if (editor == null) {
            return;
        }
        editor.putFloat(key, aFloat).commit();
    }
}
