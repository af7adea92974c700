/*
 * Binds the activity_sign_in layout: a LinearLayout root holding seven per-day ImageViews, two
 * Buttons, an ad FrameLayout, a NativeAdLayout from the com.facebook.ads library, a RecyclerView
 * and a back row. Either inflate overload, or a direct call to bind, leads to the same fifteen
 * ordered lookups. The first id that does not resolve ends binding with a NullPointerException
 * naming it. Once all of them resolve, the private constructor stores twelve views as public
 * fields and drops ll, nativeAdContainer1 and tvTitle, which must still exist in the layout.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeAdLayout;
import com.youtime.youtime.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * day1Yes to day7Yes are seven separate fields bound from day_1_yes to day_7_yes. There is no
   * array, so code that touches all seven must name each one.
   */
  @NonNull
  public final ImageView day1Yes;

  @NonNull
  public final ImageView day2Yes;

  @NonNull
  public final ImageView day3Yes;

  @NonNull
  public final ImageView day4Yes;

  @NonNull
  public final ImageView day5Yes;

  @NonNull
  public final ImageView day6Yes;

  @NonNull
  public final ImageView day7Yes;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final LinearLayout signBack;

  @NonNull
  public final Button signInAd;

  /**
   * The field name mirrors the id sing_in as written, and bind looks it up under that exact id.
   */
  @NonNull
  public final Button singIn;

  /**
   * ll, nativeAdContainer1 and tvTitle are accepted but not assigned, so the binding exposes no
   * field for them.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView day1Yes, @NonNull ImageView day2Yes, @NonNull ImageView day3Yes,
      @NonNull ImageView day4Yes, @NonNull ImageView day5Yes, @NonNull ImageView day6Yes,
      @NonNull ImageView day7Yes, @NonNull LinearLayout ll,
      @NonNull NativeAdLayout nativeAdContainer1, @NonNull RecyclerView rvAd,
      @NonNull LinearLayout signBack, @NonNull Button signInAd, @NonNull Button singIn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.day1Yes = day1Yes;
    this.day2Yes = day2Yes;
    this.day3Yes = day3Yes;
    this.day4Yes = day4Yes;
    this.day5Yes = day5Yes;
    this.day6Yes = day6Yes;
    this.day7Yes = day7Yes;
    this.rvAd = rvAd;
    this.signBack = signBack;
    this.signInAd = signInAd;
    this.singIn = singIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      // The day lookups run from day_1_yes to day_7_yes. If, for example, day_3_yes and day_6_yes
      // are both absent, the exception names day_3_yes.
      id = R.id.day_1_yes;
      ImageView day1Yes = rootView.findViewById(id);
      if (day1Yes == null) {
        break missingId;
      }

      id = R.id.day_2_yes;
      ImageView day2Yes = rootView.findViewById(id);
      if (day2Yes == null) {
        break missingId;
      }

      id = R.id.day_3_yes;
      ImageView day3Yes = rootView.findViewById(id);
      if (day3Yes == null) {
        break missingId;
      }

      id = R.id.day_4_yes;
      ImageView day4Yes = rootView.findViewById(id);
      if (day4Yes == null) {
        break missingId;
      }

      id = R.id.day_5_yes;
      ImageView day5Yes = rootView.findViewById(id);
      if (day5Yes == null) {
        break missingId;
      }

      id = R.id.day_6_yes;
      ImageView day6Yes = rootView.findViewById(id);
      if (day6Yes == null) {
        break missingId;
      }

      id = R.id.day_7_yes;
      ImageView day7Yes = rootView.findViewById(id);
      if (day7Yes == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // The result is cast on assignment to NativeAdLayout, so a view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      id = R.id.native_ad_container_1;
      NativeAdLayout nativeAdContainer1 = rootView.findViewById(id);
      if (nativeAdContainer1 == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = rootView.findViewById(id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.sign_back;
      LinearLayout signBack = rootView.findViewById(id);
      if (signBack == null) {
        break missingId;
      }

      id = R.id.signIn_ad;
      Button signInAd = rootView.findViewById(id);
      if (signInAd == null) {
        break missingId;
      }

      id = R.id.sing_in;
      Button singIn = rootView.findViewById(id);
      if (singIn == null) {
        break missingId;
      }

      // tv_title is the fifteenth and last lookup, so its absence is reported only after every
      // other id has resolved.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other class,
      // even after all fifteen lookups succeed.
      return new ActivitySignInBinding((LinearLayout) rootView, adFrame, day1Yes, day2Yes, day3Yes,
          day4Yes, day5Yes, day6Yes, day7Yes, ll, nativeAdContainer1, rvAd, signBack, signInAd,
          singIn, tvTitle);
    }
    // getResourceName turns the id left by the failed step into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
