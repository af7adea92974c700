/*
 * Inflates or wraps the follow-screen layout and exposes its pager and frame root as typed fields.
 * Both inflate overloads end in bind, which looks the pager up by id and throws if it is absent,
 * so every instance holds non-null views.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.widget.NoScrollViewPager;
import com.youtime.youtime.R;

public final class FollowBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoScrollViewPager followPager;

  @NonNull
  public final FrameLayout container;

  private FollowBinding2(@NonNull FrameLayout rootView, @NonNull NoScrollViewPager followPager,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.followPager = followPager;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind receives the layout's own root; attaching
    // is done afterwards by addView, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.page_foll;
      NoScrollViewPager followPager = rootView.findViewById(id);
      if (followPager == null) {
        break missingId;
      }

      // The container field is the root itself cast to FrameLayout, so a root of any other type
      // throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new FollowBinding2((FrameLayout) rootView, followPager, container);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
