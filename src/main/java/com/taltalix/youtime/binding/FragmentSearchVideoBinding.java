/*
 * Binds fragment_search_video: a FrameLayout root that holds one RecyclerView, exposed as
 * recyclerRvideo. Both inflate overloads end in bind, which looks up only recycler_rvideo. The
 * container field is the root itself, not a child, so container and getRoot() return the same
 * object.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class FragmentSearchVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerRvideo;

  @NonNull
  public final FrameLayout container;

  /**
   * container receives the same object as rootView when called from bind.
   */
  private FragmentSearchVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerRvideo, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.recyclerRvideo = recyclerRvideo;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_rvideo;
      RecyclerView recyclerRvideo = rootView.findViewById(id);
      if (recyclerRvideo == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as container, so only recycler_rvideo can
      // trigger the missing-view exception. A non-FrameLayout root throws ClassCastException here
      // instead.
      FrameLayout container = (FrameLayout) rootView;

      return new FragmentSearchVideoBinding((FrameLayout) rootView, recyclerRvideo, container);
    }
    // Reached only when recycler_rvideo is absent, so that is the single id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
