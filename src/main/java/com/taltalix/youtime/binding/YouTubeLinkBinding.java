/*
 * Inflates or wraps the link-entry layout and exposes its confirm button, text input and back icon
 * as typed fields on a LinearLayout root. Both inflate overloads lead to bind, which requires five
 * views, including the about_back row and the title, in a fixed order and throws on the first one
 * missing. A returned binding therefore always wraps a complete layout.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class YouTubeLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText edProfile;

  @NonNull
  public final ImageView ivBackYtb;

  /**
   * Receives five views besides the root, but only btnSure, edProfile and ivBackYtb are kept in
   * fields.
   */
  private YouTubeLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutBack,
      @NonNull Button btnSure, @NonNull EditText edProfile, @NonNull ImageView ivBackYtb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.edProfile = edProfile;
    this.ivBackYtb = ivBackYtb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouTubeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouTubeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true the root
    // is added to parent afterwards, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_you_tube_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouTubeLinkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run about_back, btn_ytb_sure, ed_profile, iv_back_ytb, tv_title, and the first
      // null result ends the block with id set to that view.
      id = R.id.about_back;
      LinearLayout aboutBack = rootView.findViewById(id);
      if (aboutBack == null) {
        break missingId;
      }

      // The field btnSure is filled from the id btn_ytb_sure, so the field name and the layout id
      // differ.
      id = R.id.btn_ytb_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ed_profile;
      EditText edProfile = rootView.findViewById(id);
      if (edProfile == null) {
        break missingId;
      }

      id = R.id.iv_back_ytb;
      ImageView ivBackYtb = rootView.findViewById(id);
      if (ivBackYtb == null) {
        break missingId;
      }

      // The title must exist for bind to succeed even though no field exposes it.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passed, so another root type
      // throws ClassCastException instead of the missing-view error.
      return new YouTubeLinkBinding((LinearLayout) rootView, aboutBack, btnSure, edProfile,
          ivBackYtb, tvTitle);
    }
    // id is the id whose lookup returned null, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
