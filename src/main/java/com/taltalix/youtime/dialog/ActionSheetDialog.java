/*
 * Builds a bottom sheet of tappable text rows above a cancel button. addItem queues row specs,
 * create inflates the layout and builds the Dialog, and show clears the row container, rebuilds
 * the rows from the queue and shows the dialog. create must run before setCancelable,
 * setCanceledOnTouchOutside or show, because those use dialog and contentLayout, which stay null
 * until then. Items can be added before or after create; a row appears at the next show.
 */
package com.taltalix.youtime.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    private Activity activity;
    private ScrollView scrollView;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleText;
    private Display display;
    /**
     * Created lazily by the first addItem. While it is null or empty, buildItems adds no rows and
     * only the cancel button shows.
     */
    private List<SheetItem> items;

    public ActionSheetDialog(Activity context) {
        this.activity = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * show() calls this after clearing contentLayout. Each show() on the same instance therefore
     * builds exactly one full set of rows.
     */
    private void buildItems() {
        if (items != null && items.size() > 0) {

            // 添加菜单项
            int itemSize = items.size();
            // With seven or more rows, the scroll view is capped at half the display height so the
            // remaining rows scroll instead of stretching the sheet.
            if (itemSize >= 7) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
                        .getLayoutParams();
                params.height = display.getHeight() / 2;
                scrollView.setLayoutParams(params);
            }

            // Converts dp to pixels with rounding: a 48 dp row at density 1.5 is (int)(72 + 0.5) =
            // 72 px, and a 1 dp divider at density 2.75 is (int)(2.75 + 0.5) = 3 px.
            float density = activity.getResources().getDisplayMetrics().density;
            // The loop is 1-based, so the position handed to the listener is 1 for the first row,
            // not 0.
            for (int i = 1; i <= itemSize; i++) {
                SheetItem sheetItem = items.get(i - 1);
                String strItem = sheetItem.text;
                SheetItemColor color = sheetItem.color;
                final OnSheetItemClickListener listener = sheetItem.listener;
                TextView textView = new TextView(activity);
                textView.setText(strItem);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(Color.parseColor(SheetItemColor.White.getName()));
                // 背景图片
                if (itemSize == 1) {
                    if (titleText.getVisibility() == View.VISIBLE) {
                        textView.setBackgroundResource(R.drawable.tp_actionsheet_bottom_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.tp_actionsheet_single_selector);
                    }

                } else {
                    if (titleText.getVisibility() == View.VISIBLE) {
                        if (i >= 1 && i < itemSize) {
                            textView.setBackgroundResource(R.drawable.tp_actionsheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.tp_actionsheet_bottom_selector);
                        }
                    } else {
                        if (i == 1) {
                            textView.setBackgroundResource(R.drawable.tp_actionsheet_top_selector);

                        } else {
                            if (i < itemSize) {
                                textView.setBackgroundResource(R.drawable.tp_actionsheet_middle_selector);
                            } else {
                                textView.setBackgroundResource(R.drawable.tp_actionsheet_bottom_selector);
                            }

                        }
                    }
                }

                // 字体颜色
                if (color == null) {
                    textView.setTextColor(Color.parseColor(SheetItemColor.C2
                            .getName()));
                } else {
                    textView
                            .setTextColor(Color.parseColor(color.getName()));
                }

                // 高度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density + 0.5f));
                textView.setLayoutParams(params);
                // 点击事件
                final int position = i;
                // The dialog is dismissed before the callback runs. addItem does not check the
                // listener, so a null listener throws when its row is tapped.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onClick(position);

                    }
                });

                //线
                if (contentLayout.getChildCount() != 0) {
                    View view = new View(activity);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, (int) (1 * density + 0.5f));
                    view.setLayoutParams(params2);
                    view.setBackgroundColor(activity.getResources().getColor(R.color.black30));
                    contentLayout.addView(view);
                }
                contentLayout.addView(textView);
            }
        }
    }

    /**
     * Returns this for chaining. Rows keep their insertion order, and duplicates are kept as
     * separate rows.
     */
    public ActionSheetDialog addItem(String strItem, SheetItemColor color,
                                     OnSheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }


    /**
     * Must be called once before the other methods. Each call builds a new view tree and Dialog
     * and replaces the previous ones.
     */
    public ActionSheetDialog create() {
        // 获取自定义Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet, null);
        // Makes the sheet at least as wide as the display.
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        scrollView = view.findViewById(R.id.sLayout_content);
        contentLayout = view.findViewById(R.id.lLayout_content);
        titleText = view.findViewById(R.id.txt_title);
        //定义Cancel消失事件
        TextView cancelText = view.findViewById(R.id.txt_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y set to 0 pins the sheet to the bottom-left corner with
        // no offset.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();    //获取对话框当前的参数值
        lp.x = 0;    //新位置X坐标
        lp.y = 0;    //新位置Y坐标

        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Needs create first; dialog is null before it.
     */
    public ActionSheetDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }


    public ActionSheetDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }


    public void show() {
        // Clearing first keeps repeated show calls from stacking duplicate rows.
        contentLayout.removeAllViews();
        buildItems();
        dialog.show();
    }

    /**
     * Colors are "#RRGGBB" strings that buildItems passes to Color.parseColor. Enum constants are
     * process-wide singletons, so setName changes that color for every later sheet, and a
     * malformed string makes parseColor throw.
     */
    public enum SheetItemColor {
        Green("#0BB887"), Blue("#037BFF"), Red("#FD4A2E"), yellow("#ffa200"), C2("#333333"), White("#ffffff"), C3("#CCCCCC");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Inner class holding one queued row's text, optional color and click callback; the fields are
     * read directly by buildItems.
     */
    public class SheetItem {
        String text;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        public SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }

    }

    public interface OnSheetItemClickListener {
        /**
         * which is the 1-based position of the tapped row.
         */
        void onClick(int which);
    }

}
