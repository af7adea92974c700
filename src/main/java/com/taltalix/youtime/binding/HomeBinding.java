/*
 * Holds direct references to the fifteen views of the fragment_home layout, whose root must be a
 * FrameLayout, so callers need not search the hierarchy themselves. inflate builds the hierarchy
 * and hands it to bind. bind resolves every id in a fixed order and constructs the binding only
 * once each view is found; otherwise it throws, naming the first missing id. Every view field is
 * final and is set once by the private constructor.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltalix.youtime.viewmodel.CircleProgressBar;
import com.taltalix.youtime.viewmodel.RImageView;
import com.taltalix.youtime.widget.VerticalViewPager;
import com.youtime.youtime.R;

import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fiDown;

  public final FrameLayout flUp;

  public final TextView followingText;

  public final LinearLayout fp;

  public final ImageView ivCoinsCup;

  public final RImageView ivDown;

  public final CircleProgressBar downloadProgress;

  public final ImageView loadingImage;

  public final ImageView ivMySignIn;

  public final RImageView ivPhoto;

  public final ImageView lark;

  public final LinearLayout llTry;

  public final TextView popularText;

  public final TextView tvTry;

  public final VerticalViewPager viewPager;

  /**
   * Parameters arrive in bind's lookup order. Several fields take names that differ from their
   * ids: followingText holds the folloing view, downloadProgress holds iv_down_load and
   * loadingImage holds iv_loding. When adding a view, match it by position.
   */
  private HomeBinding(FrameLayout rootView, FrameLayout fiDown, FrameLayout flUp,
      TextView folloing, LinearLayout fp, ImageView ivCoinsCup, RImageView ivDown,
      CircleProgressBar ivDownLoad, ImageView ivLoding, ImageView ivMySignIn, RImageView ivPhoto,
      ImageView lark, LinearLayout llTry, TextView popular, TextView tvTry,
      VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.fiDown = fiDown;
    this.flUp = flUp;
    this.followingText = folloing;
    this.fp = fp;
    this.ivCoinsCup = ivCoinsCup;
    this.ivDown = ivDown;
    this.downloadProgress = ivDownLoad;
    this.loadingImage = ivLoding;
    this.ivMySignIn = ivMySignIn;
    this.ivPhoto = ivPhoto;
    this.lark = lark;
    this.llTry = llTry;
    this.popularText = popular;
    this.tvTry = tvTry;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  public static HomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned View is the layout root
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeBinding bind(View rootView) {
    // id is declared outside the labeled block so the throw below can read the id of whichever
    // lookup broke out.
    int id;
        missingId: {
          id = R.id.fi_down;
          FrameLayout fiDown = rootView.findViewById(id);
          if (fiDown == null) {
        break missingId;
      }

      id = R.id.fl_up;
          FrameLayout flUp = rootView.findViewById(id);
          if (flUp == null) {
        break missingId;
      }

      id = R.id.folloing;
          TextView folloing = rootView.findViewById(id);
          if (folloing == null) {
        break missingId;
      }

      id = R.id.fp;
          LinearLayout fp = rootView.findViewById(id);
          if (fp == null) {
        break missingId;
      }

      id = R.id.iv_coins_cup;
          ImageView ivCoinsCup = rootView.findViewById(id);
          if (ivCoinsCup == null) {
        break missingId;
      }

      id = R.id.iv_down;
          // findViewById is generic, so a view found under this id but of another class fails here
          // with ClassCastException rather than returning null.
          RImageView ivDown = rootView.findViewById(id);
          if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_down_load;
          CircleProgressBar ivDownLoad = rootView.findViewById(id);
          if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.iv_loding;
          ImageView ivLoding = rootView.findViewById(id);
          if (ivLoding == null) {
        break missingId;
      }

      id = R.id.iv_my_signIn;
          ImageView ivMySignIn = rootView.findViewById(id);
          if (ivMySignIn == null) {
        break missingId;
      }

      id = R.id.iv_photo;
          RImageView ivPhoto = rootView.findViewById(id);
          if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lark;
          ImageView lark = rootView.findViewById(id);
          if (lark == null) {
        break missingId;
      }

      id = R.id.ll_try;
          LinearLayout llTry = rootView.findViewById(id);
          if (llTry == null) {
        break missingId;
      }

      id = R.id.popular;
          TextView popular = rootView.findViewById(id);
          if (popular == null) {
        break missingId;
      }

      id = R.id.tv_try;
          TextView tvTry = rootView.findViewById(id);
          if (tvTry == null) {
        break missingId;
      }

      id = R.id.view_pager;
          VerticalViewPager viewPager = rootView.findViewById(id);
          if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, and it only
      // runs after all fifteen lookups succeed.
      return new HomeBinding((FrameLayout) rootView, fiDown, flUp, folloing, fp, ivCoinsCup,
          ivDown, ivDownLoad, ivLoding, ivMySignIn, ivPhoto, lark, llTry, popular, tvTry,
          viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing tv_try yields a message ending in ":id/tv_try".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
