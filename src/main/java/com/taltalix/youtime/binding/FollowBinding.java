/*
 * Inflates the activity_follow layout and binds a back image, tab layout, title text and view
 * pager under a ConstraintLayout root. bind checks five ids in a fixed order and throws a
 * NullPointerException naming the first missing one. tv_more is among the required ids, so the
 * layout must contain it even though the binding exposes four child views. The inflate overloads
 * feed into bind, so the same checks apply whether the layout is inflated here or elsewhere.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.youtime.youtime.R;

public final class FollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tvTitle becomes the public title field, and tvMore is the TextView just before it in the
   * argument list. The two TextView arguments must stay in this order in bind's call, or title
   * would point at the wrong view.
   */
  private FollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TabLayout tabLayout, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.title = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    // With a null parent, attachToParent true throws at addView; with a parent, the root is added
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowBinding bind(@NonNull View rootView) {
    int id;
    // Because iv_back is checked first, a layout missing several ids reports iv_back before
    // tab_layout, and so on down the list.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FollowBinding((ConstraintLayout) rootView, ivBack, tabLayout, tvMore, tvTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
