/*
 * Exposes the views of the message fragment layout: three dot images, three row layouts, three
 * text views, a recycler view and a refresh layout. The inflate overloads build
 * R.layout.fragment_message and pass the root to bind. bind requires twelve ids in order and
 * throws on the first missing one. The empty field is the root FrameLayout itself rather than a
 * looked-up view.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fansDot;

  /**
   * Found under inter_dot.
   */
  @NonNull
  public final ImageView interDot;

  @NonNull
  public final LinearLayout fanLayout;

  @NonNull
  public final LinearLayout officeLayout;

  /**
   * Found under ll_user.
   */
  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final ImageView officeDot;

  /**
   * Found under recycler_view1, not recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under refresh_layout1, not refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The same object as the root; see bind.
   */
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView interactiveText;

  @NonNull
  public final TextView officeText;

  /**
   * Called only by bind once every lookup has succeeded. messageTitle comes from the id tv_title.
   */
  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView fansDot,
      @NonNull ImageView interDot, @NonNull LinearLayout fanLayout,
      @NonNull LinearLayout officeLayout, @NonNull LinearLayout userLayout,
      @NonNull ImageView officeDot, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout empty,
      @NonNull TextView fansText, @NonNull TextView interactiveText, @NonNull TextView officeText,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.fansDot = fansDot;
    this.interDot = interDot;
    this.fanLayout = fanLayout;
    this.officeLayout = officeLayout;
    this.userLayout = userLayout;
    this.officeDot = officeDot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.empty = empty;
    this.fansText = fansText;
    this.interactiveText = interactiveText;
    this.officeText = officeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and leaves it detached.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is a separate step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break reports the first absent view. For example, if
    // ll_office is missing, ll_user and everything after it are never searched.
    missingId: {
      id = R.id.fans_dot;
      ImageView fansDot = rootView.findViewById(id);
      if (fansDot == null) {
        break missingId;
      }

      id = R.id.inter_dot;
      ImageView interDot = rootView.findViewById(id);
      if (interDot == null) {
        break missingId;
      }

      id = R.id.ll_fan;
      LinearLayout fanLayout = rootView.findViewById(id);
      if (fanLayout == null) {
        break missingId;
      }

      id = R.id.ll_office;
      LinearLayout officeLayout = rootView.findViewById(id);
      if (officeLayout == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.office_dot;
      ImageView officeDot = rootView.findViewById(id);
      if (officeDot == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout1;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it leaves id unchanged, and a later break
      // still reports a real missing id. The cast requires a FrameLayout root.
      FrameLayout empty = (FrameLayout) rootView;

      id = R.id.tv_fans;
      TextView fansText = rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.tv_interactive;
      TextView interactiveText = rootView.findViewById(id);
      if (interactiveText == null) {
        break missingId;
      }

      id = R.id.tv_office;
      TextView officeText = rootView.findViewById(id);
      if (officeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      // This cast cannot fail, since the same cast already succeeded when empty was set.
      return new FragmentMessageBinding((FrameLayout) rootView, fansDot, interDot, fanLayout,
          officeLayout, userLayout, officeDot, recyclerView, refreshLayout, empty, fansText,
          interactiveText, officeText, messageTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
