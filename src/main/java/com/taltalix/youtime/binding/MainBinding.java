/*
 * Inflates or wraps the main-screen layout and exposes a frame container, radio group, message
 * button, create-video text and pager on a frame root. Both inflate overloads end in bind, which
 * requires nine views, including the home, list and my buttons, in a fixed order and throws on the
 * first one missing. The container field is the root view itself, not a separate child.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.viewmodel.AppRadioButton;
import com.taltalix.youtime.widget.NoScrollableViewPager;
import com.youtime.youtime.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppRadioButton rbMessage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvCreateVideo;

  @NonNull
  public final NoScrollableViewPager viewPager;

  /**
   * Takes nine views besides the root, but only flContainer, radioGroup, rbMessage, container,
   * tvCreateVideo and viewPager are stored in fields.
   */
  private MainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull RadioGroup radioGroup, @NonNull AppRadioButton rbHome, @NonNull AppRadioButton rbList,
      @NonNull AppRadioButton rbMessage, @NonNull AppRadioButton rbMy, @NonNull FrameLayout container,
      @NonNull TextView tvCreateVideo, @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.radioGroup = radioGroup;
    this.rbMessage = rbMessage;
    this.container = container;
    this.tvCreateVideo = tvCreateVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The four radio buttons are looked up as AppRadioButton in the order home, list, message,
      // my, and each must exist for bind to succeed.
      id = R.id.rb_home;
      AppRadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_list;
      AppRadioButton rbList = rootView.findViewById(id);
      if (rbList == null) {
        break missingId;
      }

      id = R.id.rb_message;
      AppRadioButton rbMessage = rootView.findViewById(id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_my;
      AppRadioButton rbMy = rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      // No lookup: container is the root itself, and a root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout container = (FrameLayout) rootView;

      // The id is tv_creat_video while the field is tvCreateVideo, so searching for one name will
      // not find the other.
      id = R.id.tv_creat_video;
      TextView tvCreateVideo = rootView.findViewById(id);
      if (tvCreateVideo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup, so the error names view_pager only when every earlier view was found.
      NoScrollableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in container.
      return new MainBinding((FrameLayout) rootView, flContainer, radioGroup, rbHome, rbList,
          rbMessage, rbMy, container, tvCreateVideo, viewPager);
    }
    // id still holds the id of the view that was not found, and its resource name completes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
