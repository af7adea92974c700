/*
 * Binds a title bar layout through the data binding framework. The public constructor calls
 * mapBindings to collect five views, with slot 0 the root LinearLayout and slots 1 to 4 the views
 * listed in viewsWithIds, and passes them to BaseBinding. There are no bindable variables, so the
 * dirty flag only records whether a rebind was requested. invalidateAll sets the flag and
 * executeBindings clears it.
 */
package com.taltalix.youtime.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youtime.youtime.R;

public class TitleBarBinding extends  BaseBinding{

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings. The
     * constructor's call to invalidateAll sets it to 1 in any case.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the size of the array mapBindings fills: one more than the highest slot
        // in viewsWithIds, with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. includes is null because no included
     * layouts are mapped.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Each index must match the view type cast in the constructor.
        viewsWithIds.put(R.id.top, 1);
        viewsWithIds.put(com.youtime.youtime.R.id.back, 2);
        viewsWithIds.put(com.youtime.youtime.R.id.tv_title, 3);
        viewsWithIds.put(com.youtime.youtime.R.id.tv_title_right_tips, 4);
    }
}
