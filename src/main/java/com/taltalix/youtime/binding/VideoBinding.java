/*
 * Inflates the activity_video layout and binds its FrameLayout root, an inner FrameLayout
 * container and a back image. bind checks fl_container and then iv_back. It returns a binding only
 * when both exist, and otherwise throws a NullPointerException that names the missing one.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView back;

  private VideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView back) {
    this.rootView = rootView;
    this.container = container;
    this.back = back;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root pointing at the inflated layout, which
    // bind requires to be a FrameLayout.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are missing, only fl_container is reported, since the block is left at the first
    // failed lookup.
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(R.id.fl_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(R.id.iv_back);
      if (back == null) {
        break missingId;
      }

      return new VideoBinding((FrameLayout) rootView, container, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
