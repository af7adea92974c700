/*
 * Turns tags in the displayed text into orange, underline-free, clickable spans. setText(String)
 * scans the text with a regex, and for each match it marks only the first word plus the following
 * space. Tapping that span passes the same word and space to the registered listener. A
 * LinkMovementMethod is installed so the spans receive taps.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {
    private SpannableString spannableText;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private SpannableString highlightMatches(String text, String regex) {
        // 解析文本
        // 创建 SpannableString
        spannableText = new SpannableString(text);
        // 正则表达式
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // 设置高亮样式
        while (matcher.find()) {
            // The pattern "#[^#]+ " is greedy, so a match runs to the last space before the next
            // '#'; e.g. "#cat dog #fish " matches "#cat dog " and then "#fish ".
            String str = matcher.group();
            int start = matcher.start();
            // Every match ends in a space, so indexOf never returns -1; for "#cat dog " this gives
            // "#cat", and the span covers "#cat " (5 chars).
            String subString = str.substring(0, str.indexOf(" "));
            String clickedText = subString + " ";
            Log.e("zzz", "str:" + clickedText);
            int end = start + clickedText.length();
            // 设置前景色为橙色（对应红和绿的混合）
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF8C00"));
            spannableText.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The listener is read at tap time, so one set after setText still receives
                    // clicks.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(clickedText); // 回调 item 点击事件
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // 去除下划线
                    ds.setUnderlineText(false);
                }
            };
            // Both spans cover the same range; the clickable one responds only because a
            // LinkMovementMethod is set after the loop.
            spannableText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 启用点击事件
        setMovementMethod(LinkMovementMethod.getInstance());
        return spannableText;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only calls with a String-typed argument reach this overload; a CharSequence argument goes to
     * TextView's setText with no highlighting.
     */
    public void setText(String text) {
        setText(highlightMatches(text, "#[^#]+ "));
    }

    // 定义 item 点击接口
    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
