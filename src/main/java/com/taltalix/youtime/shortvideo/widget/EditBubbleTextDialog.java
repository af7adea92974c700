/*
 * Lets the user edit bubble text in a bottom dialog with the keyboard raised, and hands the result
 * back through StringResultListener when the confirm view is tapped. The field starts with the
 * supplied text. A TextWatcher cuts input back once the captured text passes 15 characters, and
 * shows a toast when it does. The stored context is used for inflation, the keyboard service,
 * screen metrics and the toast.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

/*
* 编辑气泡字
* */
public class EditBubbleTextDialog extends Dialog {

    private Context context;
    private String initialText;
    private StringResultListener listener;

    public EditBubbleTextDialog(Context context, String initialText, StringResultListener listener) {
        super(context, R.style.EditBubbleText);
        this.context = context;
        this.initialText = initialText;
        this.listener = listener;
    }

    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_bubble_text, null);
        setContentView(view);
        final EditText editText = view.findViewById(R.id.et_bubble_text);
        editText.setText(initialText);
        TextView sureView = view.findViewById(R.id.tv_sure);
        // Focus is requested first, and the keyboard is toggled 200 ms later from the view's
        // message queue, so the toggle happens after the dialog's view setup has finished.
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 200);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // The text is passed as typed, with no trimming or length check here; the listener
                // must be non-null.
                listener.onResult(text);
                dismiss();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed in before the edit; afterTextChanged reads its length
                // to decide whether to cut.
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Past 15 characters, the character just before the cursor is removed. For
                // example, with 16 characters and the cursor at 16, range 15..16 is deleted and
                // the cursor is put back at 15.
                if (lastText.length() > 15) {
                    // The cast means the context given to the constructor must be an Activity, or
                    // this line throws ClassCastException.
                    DensityUtil.showToast((Activity) context, "Bubble text cannot exceed 15 characters");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 1.0);
        window.setAttributes(params);
        // Zero dim and bottom gravity keep the full-width edit strip at the screen's bottom edge
        // without darkening the content behind it.
        window.setDimAmount(0.0f);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }
}
