/*
 * Shortens counts with K or M suffixes.
 */
package com.taltalix.youtime.utils;

import java.math.BigDecimal;

public class NumUtil {
    /**
     * 计算使用单位，以一千为单位
     * @param num 数值
     * @return 最大单位标识字符
     */
    public static String jisuan(int num){
        if (num < 1000){
            return String.valueOf(num);
        }
        if (num>=1000 && num < 1000000){
            // For example, 1234 gives 1.234, which rounds to 1.23 and prints as "1.23K". 1500
            // prints as "1.5K", because floatValue drops trailing zeros.
            return new BigDecimal(num/1000f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "K";
        }
        if (num >= 1000000){
            return new BigDecimal(num/1000000f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "M";
        }
        return String.valueOf(num);
    }
}
