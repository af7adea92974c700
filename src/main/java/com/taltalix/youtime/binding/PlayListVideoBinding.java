/*
 * Binds the activity_play_lisst_video layout, which must have a LinearLayout root containing a
 * view with id vp_list. Only the root is exposed, through getRoot.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.youtime.youtime.R;

public final class PlayListVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  private PlayListVideoBinding(LinearLayout rootView, LinearLayout root, ViewPager vpList) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlayListVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayListVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_lisst_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayListVideoBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when vp_list is present.
    LinearLayout root = (LinearLayout) rootView;

    int id;
        missingId: {
          id = R.id.vp_list;
          // vp_list must exist and be a ViewPager for bind to succeed, even though the constructor
          // keeps neither it nor root.
          ViewPager vpList = rootView.findViewById(id);
          if (vpList == null) {
        break missingId;
      }

      return new PlayListVideoBinding((LinearLayout) rootView, root, vpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
