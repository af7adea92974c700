/*
 * Binds an already inflated layout to typed view references. bind looks up six ids under the given
 * root in a fixed order. It either returns an instance holding the root plus the close, cover,
 * title and content views, or throws naming the first id it could not find. There is no inflate
 * method, so callers pass a root they inflated themselves, and that root must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package com.taltalix.youtime.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class AdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  private AdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView cover, @NonNull LinearLayout llTitle, @NonNull TextView tvAd,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = tvContent;
    this.title = tvTitle;
    this.close = close;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // first missing view. For example, if iv_cover is absent, id is R.id.iv_cover when the error
    // is built.
    missingId: {
      id = R.id.iv_close;
      ImageView close = rootView.findViewById(R.id.iv_close);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = rootView.findViewById(R.id.iv_cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(R.id.tv_ad);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdBinding((ConstraintLayout) rootView, close, cover, llTitle, tvAd, tvContent,
          tvTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
