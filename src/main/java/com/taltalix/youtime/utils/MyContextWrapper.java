/*
 * Builds a context whose resources use a chosen locale.
 */
package com.taltalix.youtime.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * 包裹上下文
     * @param context 上下文
     */
    @SuppressLint("ObsoleteSdkInt")
    public static ContextWrapper wrap(Context context, Locale newLocal) {
//      新语言所依附的上下文
        Context newContext;
//        获取配置文件
        Configuration configuration = context.getResources().getConfiguration();
        // From API 24 the configuration carries a locale list, and here the new locale becomes
        // that list's only entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocal);
            LocaleList localeList = new LocaleList(newLocal);
            // setDefault changes the process-wide default list, so code that reads
            // LocaleList.getDefault() also sees the new locale, not just the returned context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
//            创建新语言所依附的上下文,通过这句代码的执行,config里面就有了新语言的数据,context也就用其数据了,新语言也就生效了
            newContext = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(newLocal);
//            创建新语言所依附的上下文,通过这句代码的执行,config里面就有了新语言的数据,context也就用其数据了,新语言也就生效了
            newContext = context.createConfigurationContext(configuration);
            
        }
        // The result is a plain ContextWrapper around the configuration context, not a
        // MyContextWrapper.
        return new ContextWrapper(newContext);
    }
    


}
