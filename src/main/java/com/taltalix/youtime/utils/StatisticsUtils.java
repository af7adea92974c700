/*
 * Holds an event hook and a digits-only string check.
 */
package com.taltalix.youtime.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据统计工具类
 */
public class StatisticsUtils {
    public static void behavior(Context context, String eventName, String nid) {
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.contains("diy")) {


            }

        }
    }

    /**
     * 判断字符串数字
     *
     * @param string 字符串
     * @return true为数字，false非数字
     */
    public static boolean isNumeric(String string) {
        // matches() requires the whole string to consist of ASCII digits: "123" gives true, while
        // "12a", "-1" and "1.5" give false. Because of the star, the empty string also gives true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(string);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

}
