/*
 * Binds the activity_search_result layout: a FrameLayout root holding back and confirm controls, a
 * text field, a TabLayout and a ViewPager. Both inflate overloads end in bind, which looks up five
 * ids in order and throws a NullPointerException naming the first one that does not resolve. The
 * container field is not looked up by id. It is the root itself, so container and getRoot() return
 * the same object.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youtime.youtime.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView resultBack;

  @NonNull
  public final EditText editRecent;

  @NonNull
  public final TextView recentSure;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout searchTabs;

  @NonNull
  public final ViewPager vpRecent;

  /**
   * Stores every argument, including container, which bind passes as the same object as rootView.
   */
  private ActivitySearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView resultBack, @NonNull EditText editRecent, @NonNull TextView recentSure,
      @NonNull FrameLayout container, @NonNull TabLayout searchTabs,
      @NonNull ViewPager vpRecent) {
    this.rootView = rootView;
    this.resultBack = resultBack;
    this.editRecent = editRecent;
    this.recentSure = recentSure;
    this.container = container;
    this.searchTabs = searchTabs;
    this.vpRecent = vpRecent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only provides layout params; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first absent id. For example, with both search_tabs and vp_Recent
      // absent, only search_tabs appears in the exception.
      id = R.id.Result_back;
      ImageView resultBack = rootView.findViewById(id);
      if (resultBack == null) {
        break missingId;
      }

      id = R.id.edit_recent;
      EditText editRecent = rootView.findViewById(id);
      if (editRecent == null) {
        break missingId;
      }

      id = R.id.recent_sure;
      TextView recentSure = rootView.findViewById(id);
      if (recentSure == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as container, so this step cannot report a
      // missing id. The cast does throw ClassCastException for a non-FrameLayout root, before
      // search_tabs is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.search_tabs;
      TabLayout searchTabs = rootView.findViewById(id);
      if (searchTabs == null) {
        break missingId;
      }

      id = R.id.vp_Recent;
      ViewPager vpRecent = rootView.findViewById(id);
      if (vpRecent == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((FrameLayout) rootView, resultBack, editRecent,
          recentSure, container, searchTabs, vpRecent);
    }
    // getResourceName turns the numeric id left by the failed step into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
