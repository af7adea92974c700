/*
 * Shows a centered square dialog with the dialog_handle_filter layout, sized from the screen
 * width, that touches outside it cannot close.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.youtime.youtime.R;

/***
 * 正在处理滤镜
 */
public class HandleFilterDialog extends Dialog {

    private Context context;

    public HandleFilterDialog(Context context) {
        super(context, R.style.HandleProgressDialog);
        this.context = context;
    }

    private void setupWindow() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_handle_filter, null));
        // Touches outside do not close it; the back key is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int px = context.getResources().getDisplayMetrics().widthPixels;
        // Both sides use 40% of the screen width, giving a square; e.g. a 1080 px wide screen
        // yields 432 x 432 px.
        params.width = (int) (px * 0.4);
        params.height = (int) (px * 0.4);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }
}
