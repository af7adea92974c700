/*
 * Abstract data-binding base for gift layouts that holds the bound GiftBean for subclasses to read
 * when rebinding.
 */
package com.taltalix.youtime.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltalix.youtime.video.livelayout.bean.GiftBean;

public abstract class GiftBaseBinding extends ViewDataBinding {
  protected GiftBean mGift;

  protected GiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
