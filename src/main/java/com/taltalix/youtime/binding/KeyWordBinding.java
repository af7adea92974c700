/*
 * Inflates or wraps the keyword layout and exposes its back row, tag and title texts, name and
 * views texts and a pager on a frame root. Both inflate overloads lead to bind, which finds six
 * views in a fixed order and throws on the first missing one, so a returned binding has every
 * field set. It matches KeyWord2Binding field for field but uses activity_key_word and looks the
 * pager up under vp_key.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class KeyWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout keyBack;

  @NonNull
  public final TextView likeTag;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleKey;

  @NonNull
  public final TextView keyName;

  @NonNull
  public final TextView keyViews;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are copied straight into the public final fields, so the views are fixed for the
   * life of the binding.
   */
  private KeyWordBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout keyBack,
      @NonNull TextView likeTag, @NonNull FrameLayout container, @NonNull TextView titleKey,
      @NonNull TextView keyName, @NonNull TextView keyViews, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.keyBack = keyBack;
    this.likeTag = likeTag;
    this.container = container;
    this.titleKey = titleKey;
    this.keyName = keyName;
    this.keyViews = keyViews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true the root
    // is added to parent afterwards, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyWordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.key_back;
      LinearLayout keyBack = rootView.findViewById(id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.like_tag;
      TextView likeTag = rootView.findViewById(id);
      if (likeTag == null) {
        break missingId;
      }

      // Set between two lookups but never fails on a missing id: container is the root itself, and
      // a non-FrameLayout root throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title_key;
      TextView titleKey = rootView.findViewById(id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.tv_keyname;
      TextView keyName = rootView.findViewById(id);
      if (keyName == null) {
        break missingId;
      }

      id = R.id.tv_keyviews;
      TextView keyViews = rootView.findViewById(id);
      if (keyViews == null) {
        break missingId;
      }

      // Last lookup, so if both tv_keyviews and vp_key are missing the error names tv_keyviews.
      id = R.id.vp_key;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // container.
      return new KeyWordBinding((FrameLayout) rootView, keyBack, likeTag, container, titleKey,
          keyName, keyViews, viewPager);
    }
    // id is the id whose lookup returned null, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
