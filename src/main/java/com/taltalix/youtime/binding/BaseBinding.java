/*
 * Abstract data-binding base that passes the component, root and field count to ViewDataBinding
 * and keeps only the image view. The layout and the two text views it receives are not stored.
 */
package com.taltalix.youtime.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount,
                          ImageView imageView, RelativeLayout relativeLayout,
                          TextView textView1, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
