/*
 * Shows a loading dialog inflated from layout_loading_dialog with the dialog_style theme.
 */
package com.taltalix.youtime.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.youtime.youtime.R;

public class LoadingDialog extends Dialog {

    private Context context;
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context=context;
    }

    /**
     * Turns off back-key and outside-touch cancelling, so only a call to dismiss closes it.
     */
    public void setupView(){
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog,null));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }
}
