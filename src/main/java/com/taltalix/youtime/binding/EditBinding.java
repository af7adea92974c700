/*
 * Inflates the activity_edit layout and binds it to typed views under a FrameLayout root. Both
 * inflate overloads end in bind, which walks nineteen ids in a fixed order and fails on the first
 * one missing, so the same presence checks apply however the layout was obtained. The resulting
 * instance exposes the photo, back button, loading container and status view. Every id must exist
 * in the layout, including those for views the binding keeps no field for.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.viewmodel.CircleImageView;
import com.youtime.youtime.R;

public final class EditBinding implements ViewBinding {

  /**
   * Set from the rootView given to bind, cast to FrameLayout, and returned by getRoot.
   */
  private final FrameLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final View statusView;

  private EditBinding(FrameLayout root, @NonNull final CircleImageView photo,
      @NonNull final EditText name, @NonNull final ImageView back,
      @NonNull final FrameLayout loadingContainer, @NonNull final ProgressBar percent,
      @NonNull final RadioButton female, @NonNull final RadioButton male,
      @NonNull final RadioGroup sex, @NonNull final View statusView,
      @NonNull final RelativeLayout top, @NonNull final TextView tvCheckName,
      @NonNull final Button tvCommit, @NonNull final TextView tvDate, @NonNull final TextView tvHint,
      @NonNull final TextView tvNicknameIllegal, @NonNull final TextView tvNum,
      @NonNull final TextView tvPrivacy, @NonNull final TextView tvService, @NonNull final TextView tvTitle) {
    this.root = root;
    this.photo = photo;
    this.back = back;
    this.loadingContainer = loadingContainer;
    this.statusView = statusView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and left
   * detached.
   */
  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies
    // LayoutParams and the return value is the inflated root itself, never parent. Attaching is
    // done separately below, which keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each findViewById, so after a break it holds the first missing id. For example, a layout
    // lacking rb_male leaves id equal to R.id.rb_male, and the message names that entry.
    missingId: {
      id = R.id.edit_iv_photo;
      CircleImageView editIvPhoto = rootView.findViewById(R.id.edit_iv_photo);
      if (editIvPhoto == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(R.id.edit_name);
      if (editName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pop_video_loading_fl;
      FrameLayout popVideoLoadingFl = rootView.findViewById(R.id.pop_video_loading_fl);
      if (popVideoLoadingFl == null) {
        break missingId;
      }

      id = R.id.pop_video_percent_tv;
      ProgressBar popVideoPercentTv = rootView.findViewById(R.id.pop_video_percent_tv);
      if (popVideoPercentTv == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(R.id.rb_female);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(R.id.rb_male);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(R.id.rg_sex);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // The layout must carry this id or bind throws.
      id = R.id.top;
      RelativeLayout top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_checkName;
      TextView tvCheckName = rootView.findViewById(R.id.tv_checkName);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      Button tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname_illegal;
      TextView tvNicknameIllegal = rootView.findViewById(R.id.tv_nickname_illegal);
      if (tvNicknameIllegal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(R.id.tv_service);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new EditBinding((FrameLayout) rootView, editIvPhoto, editName, ivBack,
          popVideoLoadingFl, popVideoPercentTv, rbFemale, rbMale, rgSex, statusView, top,
          tvCheckName, tvCommit, tvDate, tvHint, tvNicknameIllegal, tvNum, tvPrivacy, tvService,
          tvTitle);
    }
    // Only reached through a break. getResourceName converts the id into its resource name, so the
    // exception text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
