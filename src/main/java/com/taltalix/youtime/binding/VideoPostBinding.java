/*
 * Inflates the activity_video_post layout and binds it under a LinearLayout root, exposing the
 * fl_key container as keyContainer and the iv_video image as video. bind requires nine ids, looked
 * up in a fixed order, and throws on the first one absent. The layout must therefore keep all nine
 * even though only two child views reach public fields. Both inflate overloads finish in bind.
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

import com.taltalix.youtime.viewmodel.REditText;
import com.youtime.youtime.R;

public final class VideoPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout keyContainer;

  @NonNull
  public final ImageView video;

  /**
   * Arguments follow bind's lookup order. flKey and ivVideo are the two kept, assigned to
   * keyContainer and video.
   */
  private VideoPostBinding(@NonNull LinearLayout rootView, @NonNull TextView addTag,
      @NonNull REditText et, @NonNull FrameLayout flKey, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivVideo, @NonNull RecyclerView rvKey, @NonNull Button start,
      @NonNull TextView tvCoinNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.keyContainer = flKey;
    this.video = ivVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the inflated root is returned and bound
    // rather than parent. It is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPostBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rv_key is missing, the first five lookups succeed, id is set to R.id.rv_key,
    // and the null result breaks out with id still naming rv_key for the message.
    missingId: {
      id = R.id.add_tag;
      TextView addTag = rootView.findViewById(R.id.add_tag);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.et_content;
      // et_content must resolve to an REditText. A plain EditText under that id fails the
      // assignment's cast with ClassCastException.
      REditText et = rootView.findViewById(R.id.et_content);
      if (et == null) {
        break missingId;
      }

      id = R.id.fl_key;
      FrameLayout flKey = rootView.findViewById(R.id.fl_key);
      if (flKey == null) {
        break missingId;
      }

      id = R.id.iv_Back;
      // This id is spelled iv_Back with a capital B and typed as LinearLayout. A layout that uses
      // iv_back, or puts an ImageView here, makes bind fail.
      LinearLayout ivBack = rootView.findViewById(R.id.iv_Back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rv_key;
      RecyclerView rvKey = rootView.findViewById(R.id.rv_key);
      if (rvKey == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(R.id.tv_coin_num);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new VideoPostBinding((LinearLayout) rootView, addTag, et, flKey, ivBack, ivVideo,
          rvKey, start, tvCoinNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
