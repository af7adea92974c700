/*
 * Binds activity_office_msg, whose root must be a LinearLayout, exposing the back row, the
 * RecyclerView and its SwipeRefreshLayout. bind resolves back, recycler_view, refresh_layout and
 * tv_title in that order and throws naming the first one missing. The binding is built only when
 * all four exist.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class OfficeMsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout back;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * tvTitle is received but not stored, so the binding exposes no title field even though bind
   * requires tv_title.
   */
  private OfficeMsgBinding(LinearLayout rootView, LinearLayout back,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OfficeMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfficeMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. The view is added manually below so that root is
    // the inflated LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_office_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfficeMsgBinding bind(View rootView) {
    int id;
        missingId: {
          id = R.id.back;
          LinearLayout back = rootView.findViewById(id);
          if (back == null) {
        break missingId;
      }

      id = R.id.recycler_view;
          androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
          if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
          androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
          if (refreshLayout == null) {
        break missingId;
      }

      // This lookup makes tv_title mandatory: a layout without it fails bind with
      // NullPointerException.
      id = R.id.tv_title;
          TextView tvTitle = rootView.findViewById(id);
          if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, after
      // all four lookups pass.
      return new OfficeMsgBinding((LinearLayout) rootView, back, recyclerView, refreshLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
