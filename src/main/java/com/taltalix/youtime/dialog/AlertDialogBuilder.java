/*
 * Builds a centred alert with an optional title, message and up to two buttons. create inflates
 * the layout and hides every optional view. The setters record which parts were requested and fill
 * in their text and listeners, and show runs updateViews, which makes the requested parts visible,
 * before showing the dialog. create must run before any setter, setCancelable or show, since they
 * all use views or the dialog created there.
 */
package com.taltalix.youtime.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youtime.youtime.R;

public class AlertDialogBuilder{
    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleText;
    private TextView messageText;
    private Button positiveButton, negativeButton;
    private ImageView lineImage;

    /**
     * Starts true, so the title view is revealed even when setTitle is never called; it then shows
     * whatever text the layout gives it.
     */
    private boolean showTitle = true;
    private boolean showMessage = false;
    private boolean showPositive = false;
    private boolean showNegative = false;

    private Display display;

    public AlertDialogBuilder(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Only makes views visible, apart from the title, which can also be hidden. Hiding relies on
     * create having set everything to GONE, so a second show after more setters can only reveal
     * more views.
     */
    private void updateViews() {

        //标题和内容
        if (!showTitle && !showMessage) {
            titleText.setText(R.string.app_name);
            titleText.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (showMessage) {
            messageText.setVisibility(View.VISIBLE);
        }

        // 按钮
        if (!showPositive && !showNegative) {
            positiveButton.setText("Sure");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // The divider line is shown only when both buttons are visible.
        if (showPositive && showNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            lineImage.setVisibility(View.VISIBLE);
        }

        if (showPositive && !showNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }

        if (!showPositive && showNegative) {
            negativeButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each call creates a new view tree and Dialog, replacing earlier ones along with any text or
     * listeners set on them.
     */
    public AlertDialogBuilder create() {
        // 获取自定义Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layou_alertdialog, null);


        // 获取自定义Dialog布局中的控件
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleText = view.findViewById(R.id.txt_title);
        titleText.setVisibility(View.GONE);
        messageText = view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineImage = view.findViewById(R.id.img_line);
        lineImage.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The content is 85 % of the display width, truncated: a 1080 px wide display gives
        // (int)(918.0) = 918 px. Height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(params);
        return this;
    }

    public void dismiss(){
        // Does nothing if create has not run or the dialog is not showing.
        if(isShowing()){
            dialog.dismiss();
        }
    }

    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    public AlertDialogBuilder setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public AlertDialogBuilder setMessage(String strMessage) {
        showMessage = true;
        // An empty message becomes the placeholder "Msg".
        if ("".equals(strMessage)) {
            messageText.setText("Msg");
        } else {
            messageText.setText(strMessage);
        }
        return this;
    }

    /**
     * An empty label becomes "Cancel". The listener may be null; when present it runs before the
     * dialog is dismissed.
     */
    public AlertDialogBuilder setNegativeButton(String strNegBtnText, final View.OnClickListener listener) {
        showNegative = true;
        if ("".equals(strNegBtnText)) {
            negativeButton.setText("Cancel");
        } else {
            negativeButton.setText(strNegBtnText);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Keeps the button's existing label. Unlike the two-argument version, this does not check the
     * listener, so a null listener throws on click.
     */
    public AlertDialogBuilder setPositiveButton(final View.OnClickListener listener){
        showPositive = true;
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String strPosBtnText, final View.OnClickListener listener) {
        showPositive = true;
        // An empty label becomes "Sure". A null listener is skipped and the click only dismisses.
        if ("".equals(strPosBtnText)) {
            positiveButton.setText("Sure");
        } else {
            positiveButton.setText(strPosBtnText);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogBuilder setTitle(String strTitle) {
        showTitle = true;
        // An empty title falls back to the app name resource.
        if ("".equals(strTitle)) {
            titleText.setText(R.string.app_name);
        } else {
            titleText.setText(strTitle);
        }
        return this;
    }

    public void show() {
        // updateViews must run before the dialog appears so the requested views are visible when
        // it opens.
        updateViews();
        dialog.show();
    }

}
