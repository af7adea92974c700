/*
 * Binds BaseRvFragment's recycler_view field to its view on construction and clears it on unbind.
 * A second unbind throws, because the first one clears the target reference.
 */
package com.taltalix.youtime.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youtime.youtime.R;

public class BaseRvFragment_ViewBinding implements Unbinder {
    private BaseRvFragment target;

    @UiThread
    public BaseRvFragment_ViewBinding(BaseRvFragment target, View source) {
        this.target = target;

        // Throws if recycler_view is absent or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseRvFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
