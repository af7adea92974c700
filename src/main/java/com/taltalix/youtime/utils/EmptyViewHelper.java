/*
 * Builds a full-size placeholder view from a layout resource, showing a hint text and either a
 * status image or a loading spinner according to a type code.
 */
package com.taltalix.youtime.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youtime.youtime.R;

public class EmptyViewHelper {

    /**
     * Type codes accepted by createEmptyView; any other value leaves the built-in hint empty and
     * sets no image.
     */
    public static final int NO_NET = 0;
    public static final int NO_DATA = 1;
    public static final int NO_SEARCH_DATA = 2;
    public static final int LOADING = 3;
    public static final int NO_LIST_DATA = 4;


    /**
     * 构造 无数据/网络异常/搜索无数据 的空View
     */

    public static View createEmptyView(Context context, int type) {
        return createEmptyView(context, type, null);
    }

    public static View createEmptyView(Context context, int type, String msg) {

        // Without a network connection, every requested type, even LOADING, is replaced by NO_NET.
        type = NetUtil.isAvailable() ? type : NO_NET;

        // Inflating with no parent drops the layout's own root params, so MATCH_PARENT params are
        // set here instead.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_ktv_empty, null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String desc = "";
        int resId = 0;
        switch (type) {
            case NO_NET:
                desc = "load fail";
                resId = R.drawable.empty_no_content;
                break;
            case NO_DATA:
                desc = "no videos";
                resId = R.drawable.empty_no_content;
                break;
            case NO_LIST_DATA:
                desc = "no datas";
                resId = R.drawable.empty_no_content;
                break;
            case NO_SEARCH_DATA:
                desc = "no search data";
                resId = R.drawable.empty_no_content;
                break;
            // LOADING swaps the image for the progress bar and keeps resId at 0, so no image
            // resource is set below.
            case LOADING:
                desc = "loading...";
                layout.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.iv_status).setVisibility(View.GONE);
                break;
        }
        // A non-empty msg replaces the built-in text; a null or empty msg keeps it.
        if (TextUtils.isEmpty(msg)) {
            msg = desc;
        }
        TextView emptyTips = layout.findViewById(R.id.tv_hint);
        emptyTips.setText(msg);
        if (resId != 0) {
            ImageView ivStatus = layout.findViewById(R.id.iv_status);
            ivStatus.setImageResource(resId);
        }

        return layout;
    }
}
