/*
 * Declares the typed view fields for the activity_my_gold_coins data-binding layout. A concrete
 * subclass supplies the binding logic, and the static inflate methods return the binding the data
 * binding library builds for that layout.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltalix.youtime.widget.NoScrollViewPager;
import com.youtime.youtime.R;

public abstract class MyGoldCoinsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * top and tvTitleRightTips are received, but no field exposes them. _localFieldCount is passed
   * on to ViewDataBinding unchanged.
   */
  protected MyGoldCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, View statusView, TabLayout tab, RelativeLayout top, TextView tvTitle,
      TextView tvTitleRightTips, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = back;
    this.statusView = statusView;
    this.tabLayout = tab;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MyGoldCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyGoldCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params. The component argument is handed to the library as given.
    return ViewDataBinding.<MyGoldCoinsBinding>inflateInternal(inflater, R.layout.activity_my_gold_coins, null, false, component);
  }
}
