/*
 * Data-binding class that fills a gift row with the gift's image, name and coin count. setGift
 * stores the bean, marks it dirty and requests a rebind; executeBindings later takes and clears
 * the dirty flags under a lock and pushes the values into the four views. The dirty bits are the
 * shared state: bit 0x1 means the gift changed and bit 0x2 means a full refresh, and any set bit
 * makes hasPendingBindings true.
 */
package com.taltalix.youtime.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GiftItemBinding extends GiftBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    /**
     * Collects the four bound views from the inflated root into an array indexed 0 to 3, which the
     * private constructor then casts and stores.
     */
    public GiftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared after it has been collected, and setRootTag below ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by just the
        // full-refresh bit 0x2 and the first executeBindings fills every view even if no gift is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending gift bit is dropped; 0x2 still falls
                // inside the 0x3 mask, so the next pass rebinds everything anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change notification ever marks it dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that setGift and executeBindings use, so a flag set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the gift
        if (1 == variableId) {
            setGift((com.taltalix.youtime.video.livelayout.bean.GiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGift(@Nullable com.taltalix.youtime.video.livelayout.bean.GiftBean Gift) {
        this.mGift = Gift;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit; for example flags 0x2 become 0x3 and both
            // still pass the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1 so listeners on the gift variable hear the change before the
        // rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setGift that arrives during
            // binding sets a fresh bit and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gifCoinsNum = null;
        java.lang.String giftGiftName = null;
        com.taltalix.youtime.video.livelayout.bean.GiftBean gift = mGift;
        int giftGiftImage = 0;
        int giftCoinsNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null gift the defaults stay in place: image resource 0, name null and
                // coins 0, which String.valueOf turns into the text "0".
                if (gift != null) {
                    // read gift.giftName
                    giftGiftName = gift.getGiftName();
                    // read gift.giftImage
                    giftGiftImage = gift.getGiftImage();
                    // read gift.coinsNum
                    giftCoinsNum = gift.getCoinsNum();
                }


                // read String.valueOf(gift.coinsNum)
                gifCoinsNum = java.lang.String.valueOf(giftCoinsNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A gift named Rose costing 10 coins ends up with its image resource loaded into the
            // first view, "Rose" in the second and "10" in the third.
            com.taltalix.youtime.utils.LoadImageUtils.setSrc(this.mboundView1, giftGiftImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, giftGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gifCoinsNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
