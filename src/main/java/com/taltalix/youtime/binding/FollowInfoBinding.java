/*
 * Wraps the fragment_followinfo layout, whose root must be a FrameLayout, in a binding that
 * exposes that root and the RecyclerView with id recycler_fo. Both inflate overloads lead to bind,
 * which looks the list up once and throws if it is absent.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class FollowInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Same object as rootView, because bind passes the cast root view for both arguments.
   */
  public final FrameLayout root;

  private FollowInfoBinding(FrameLayout rootView,
      androidx.recyclerview.widget.RecyclerView recyclerView, FrameLayout root) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FollowInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FollowInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params and the returned View is
    // the layout root. Attachment is done separately below, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_followinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FollowInfoBinding bind(View rootView) {
    int id;
        // Breaking out of this labeled block skips the return and reaches the throw with id still
        // set to the failing lookup, here recycler_fo.
        missingId: {
          id = R.id.recycler_fo;
          RecyclerView recyclerView = rootView.findViewById(id);
          if (recyclerView == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new FollowInfoBinding((FrameLayout) rootView, recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
