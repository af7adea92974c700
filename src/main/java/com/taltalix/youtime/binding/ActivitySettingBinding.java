/*
 * Binds the activity_setting layout: a LinearLayout root with a back control and seven
 * LinearLayout rows. bind resolves nine ids in order and throws a NullPointerException naming the
 * first one that fails; when all of them resolve, it builds the binding through the private
 * constructor. The title TextView is one of the required ids, but the constructor does not store
 * it, so the binding exposes no title field.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout in this layout, so the view under iv_back must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivBack;

  /**
   * Bound from the id lan, not from an id named language, so renaming the id must be matched by
   * the lookup in bind.
   */
  @NonNull
  public final LinearLayout language;

  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final LinearLayout tvContact;

  @NonNull
  public final LinearLayout tvPrivacy;

  @NonNull
  public final LinearLayout tvRateUs;

  @NonNull
  public final LinearLayout tvService;

  @NonNull
  public final LinearLayout tvShare;

  /**
   * tvTitle is accepted but not assigned; bind still requires it to resolve before this
   * constructor runs.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout language, @NonNull LinearLayout tvAbout, @NonNull LinearLayout tvContact,
      @NonNull LinearLayout tvPrivacy, @NonNull LinearLayout tvRateUs,
      @NonNull LinearLayout tvService, @NonNull LinearLayout tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.language = language;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvPrivacy = tvPrivacy;
    this.tvRateUs = tvRateUs;
    this.tvService = tvService;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Rows are looked up in this order, so if both lan and tvPrivacy are absent, the exception
      // names lan.
      id = R.id.lan;
      LinearLayout language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      LinearLayout tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvContact;
      LinearLayout tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      LinearLayout tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      LinearLayout tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvService;
      LinearLayout tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvShare;
      LinearLayout tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // tv_title is checked last, so a layout lacking it fails only after all eight rows have
      // resolved; its absence still stops binding.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, language, tvAbout,
          tvContact, tvPrivacy, tvRateUs, tvService, tvShare, tvTitle);
    }
    // getResourceName converts the id of the failed step into its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
