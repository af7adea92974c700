/*
 * Wraps the app-wide SharedPreferences held in MyApplication.preferences with static getters and
 * setters, using one fixed key per value. Plain values are stored directly, while objects (user
 * info, dot data, the cover event) are stored as Gson JSON strings and parsed back on read.
 * Setters that return boolean write with commit, which writes synchronously and reports success.
 * The others use apply, which returns at once and writes in the background. Every call needs
 * MyApplication.preferences to be initialised first.
 */
package com.taltalix.youtime.utils;

import com.google.gson.Gson;
import com.taltalix.youtime.MyApplication;
import com.taltalix.youtime.data.DotBean;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.event.CoverEvent;

public class AppUtils
{
    /**
     * String getters in this class return an empty string when nothing has been saved.
     */
    public static void setUid(String uid) {
        MyApplication.preferences.edit().putString("uid", uid).apply();
    }

    public static String getUid() {
        return MyApplication.preferences.getString("uid","");
    }

    public static void setToken(String token) {
        MyApplication.preferences.edit().putString("token", token).apply();
    }

    public static String getToken() {
        return MyApplication.preferences.getString("token","");
    }


    /**
     * The name is kept under a fixed, long key string, and getName must read the identical key.
     */
    public static void setName(String name) {
        MyApplication.preferences.edit().putString("Android client for com.youtime.youtime (auto created by Google Service)", name).apply();
    }

    public static String getName() {
        return MyApplication.preferences.getString("Android client for com.youtime.youtime (auto created by Google Service)","");
    }


    public static String getFcmToken() {
        return MyApplication.preferences.getString("fckToken","");
    }
    public static void setFcmToken(String fcmToken ) {
        MyApplication.preferences.edit().putString("fckToken",fcmToken).apply();

    }

    public static boolean setUserInfo(UserInfo userInfo) {
        return MyApplication.preferences.edit().putString("UserInfo", (new Gson()).toJson(userInfo)).commit();
    }


    /**
     * When nothing is saved, the stored string is empty and Gson then returns null, so callers
     * must handle a null UserInfo. The same holds for the DotBean and CoverEvent getters.
     */
    public static UserInfo getUserInfo(){
        String str = MyApplication.preferences.getString("UserInfo","");
        return (new Gson()).fromJson(str,UserInfo.class);
    }

    public static boolean setFansDot(DotBean dotBean) {
        return MyApplication.preferences.edit().putString("FansDot", (new Gson()).toJson(dotBean)).commit();
    }

    public static DotBean getFansDot() {
        String str = MyApplication.preferences.getString("FansDot","");
        return (new Gson()).fromJson(str,DotBean.class);
    }


    /**
     * Zero maps to false and any other number, including negatives, maps to true.
     */
    public static void setSplashSwitch(int bool) {
        boolean value;
        if (bool==0){
            value=false;
        }else {
            value=true;
        }
        MyApplication.preferences.edit().putBoolean("SplashSwitch", value).apply();
    }

    public static boolean getSplashSwitch()
    {
        // Defaults to true until a value has been saved.
        return MyApplication.preferences.getBoolean("SplashSwitch", true);
    }

    public static void setLanguage(String language) {
        MyApplication.preferences.edit().putString("language", language).apply();
    }
    public static void setLanguage1(String language1) {
        MyApplication.preferences.edit().putString("language1", language1).apply();
    }


    /**
     * Both language getters fall back to "en".
     */
    public static String getLanguage() {
        return MyApplication.preferences.getString("language","en");
    }
    public static String getLanguage1() {
        return MyApplication.preferences.getString("language1","en");
    }


    public static void setEmail(String email) {
        MyApplication.preferences.edit().putString("email", email).apply();
    }

    public static String getEmail() {
        return MyApplication.preferences.getString("email","");
    }


    public static void setPhone(String phone) {
        MyApplication.preferences.edit().putString("phone", phone).apply();
    }

    public static String getPhone() {
        return MyApplication.preferences.getString("phone","");
    }

    public static void setYtb(String ytb){
        MyApplication.preferences.edit().putString("ytb_ch", ytb).apply();
    }

    public static String getYtb(){
        return MyApplication.preferences.getString("ytb_ch","");
    }

    public static void setTime(long time) {
        MyApplication.preferences.edit().putLong("time", time).apply();
    }

    public static long getTime() {
        return MyApplication.preferences.getLong("time",0);
    }

    public static void setTime1(long time) {
        MyApplication.preferences.edit().putLong("time1", time).apply();
    }

    public static long getTime1() {
        return MyApplication.preferences.getLong("time1",0);
    }

    public static void setCount(int count) {
        MyApplication.preferences.edit().putInt("count", count).apply();
    }

    /**
     * Defaults to 15 when unset.
     */
    public static int getCount() {
        return MyApplication.preferences.getInt("count",15);
    }

    public static void setDid(String did) {
        MyApplication.preferences.edit().putString("did", did).apply();
    }

    public static String getDid() {
        return MyApplication.preferences.getString("did","");
    }


    public static void setFirst(Boolean t) {
        MyApplication.preferences.edit().putBoolean("first", t).apply();
    }

    /**
     * Returns false when unset, unlike isFirstLaunch, which returns true.
     */
    public static Boolean getFirst() {
        return MyApplication.preferences.getBoolean("first",false);
    }

    /**
     * The stored long is boxed into a Long, and 0 means no install time was saved. setInstallTime
     * unboxes its argument, so passing null throws NullPointerException.
     */
    public static Long getInstallTime(){
        return MyApplication.preferences.getLong("installTime",0);

    }
    public static void setInstallTime(Long time) {
        MyApplication.preferences.edit().putLong("installTime", time).apply();
    }

    public static boolean setOfficeDot(DotBean dotBean) {
        return MyApplication.preferences.edit().putString("OfficeDot", (new Gson()).toJson(dotBean)).commit();
    }

    public static DotBean getOfficeDot() {
        String str = MyApplication.preferences.getString("OfficeDot","");
        return (new Gson()).fromJson(str,DotBean.class);
    }

    public static boolean setInterDot(DotBean dotBean) {
        return MyApplication.preferences.edit().putString("InterDot", (new Gson()).toJson(dotBean)).commit();
    }

    public static DotBean getInterDot() {
        String str = MyApplication.preferences.getString("InterDot","");
        return (new Gson()).fromJson(str,DotBean.class);
    }


    public static boolean setUpDataEvent(CoverEvent event) {
        return MyApplication.preferences.edit().putString("upDataEvent", (new Gson()).toJson(event)).commit();
    }

    public static CoverEvent getUpDataEvent() {
        String str = MyApplication.preferences.getString("upDataEvent","");
        return (new Gson()).fromJson(str,CoverEvent.class);
    }
    /**
     * 是否首次启动
     */
    public static boolean isFirstLaunch() {
        // Returns true until setFirstLaunch(false) has been saved.
        return MyApplication.preferences.getBoolean("isFirstLaunch", true);
    }

    /**
     * 保存是否首次启动
     */
    public static void setFirstLaunch(boolean isFirstLaunch) {
        MyApplication.preferences.edit().putBoolean("isFirstLaunch", isFirstLaunch).apply();
    }

    public static boolean setSid(String sid) {
        return MyApplication.preferences.edit().putString("sid", sid).commit();
    }

    public static String getSid() {
        return MyApplication.preferences.getString("sid","");
    }

    /**
     * Stores the current time in milliseconds since the epoch, which showAd measures against.
     */
    public static void saveHindAdTime(){
        MyApplication.preferences.edit().putLong("HindAdTime", System.currentTimeMillis()).apply();
    }


    //大于12小时就展示广告
    public static boolean showAd(){
        // 43200000 ms is 12 x 60 x 60 x 1000. If saveHindAdTime was never called, the stored
        // default is 0, so the difference is the whole current epoch time and the result is true.
        return System.currentTimeMillis()-MyApplication.preferences.getLong("HindAdTime",0)>43200000;
    }
}
