package com.taltalix.youtime.utils;

/**
 * Makes header values legal for OkHttp, which refuses control and non-ASCII characters.
 */
public class UtfCheckUtil {

    /**
     * Null becomes "", and each character outside printable ASCII is written as \\uXXXX.
     */
    public static String encodeHeadInfo(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c < 0x20 || c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
