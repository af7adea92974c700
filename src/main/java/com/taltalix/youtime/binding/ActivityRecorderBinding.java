/*
 * Maps the recorder screen layout, including custom camera, focus, progress and record image
 * views, onto typed references. The inflate overloads build R.layout.activity_recorder and pass
 * its root to bind. bind requires fifteen ids in a fixed order and throws on the first one that is
 * absent. Six image and container views become public fields, and getRoot returns the
 * RelativeLayout root.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.record.ui.CameraView;
import com.taltalix.youtime.record.ui.CustomRecordImageView;
import com.taltalix.youtime.record.ui.FocusImageView;
import com.taltalix.youtime.record.ui.ProgressView;
import com.youtime.youtime.R;

public final class ActivityRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id count_time_down_iv, not count_down_tv. count_down_tv is a separate TextView
   * that bind also requires.
   */
  @NonNull
  public final ImageView countDownImage;

  @NonNull
  public final ImageView meetMask;

  /**
   * Looked up by record_btn_ll, so the layout must declare that id on a FrameLayout.
   */
  @NonNull
  public final FrameLayout recordButtonContainer;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final ImageView switchCameraImage;

  @NonNull
  public final ImageView videoFilterImage;

  /**
   * Called only by bind once all fifteen lookups have succeeded. The arguments arrive in lookup
   * order.
   */
  private ActivityRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownTv, @NonNull ImageView countDownImage,
      @NonNull CustomRecordImageView customRecordImageView, @NonNull TextView indexAlbum,
      @NonNull LinearLayout indexDelete, @NonNull LinearLayout matchingBack,
      @NonNull ImageView meetMask, @NonNull FrameLayout recordButtonContainer,
      @NonNull CameraView recordCameraView, @NonNull FocusImageView recorderFocusImage,
      @NonNull ImageView ruleImage, @NonNull ImageView switchCameraImage,
      @NonNull ImageView videoFilterImage, @NonNull Button videoRecordFinishButton,
      @NonNull ProgressView videoRecordProgressView) {
    this.rootView = rootView;
    this.countDownImage = countDownImage;
    this.meetMask = meetMask;
    this.recordButtonContainer = recordButtonContainer;
    this.ruleImage = ruleImage;
    this.switchCameraImage = switchCameraImage;
    this.videoFilterImage = videoFilterImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and leaves it detached.
   */
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The view is added afterwards, so bind sees
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_recorder, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecorderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in this order, and id tracks the current one, so a break reports the first
    // absent view. For example, if custom_record_image_view is missing, the message names it and
    // nothing after it is searched.
    missingId: {
      id = R.id.count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.count_time_down_iv;
      ImageView countDownImage = rootView.findViewById(id);
      if (countDownImage == null) {
        break missingId;
      }

      id = R.id.custom_record_image_view;
      CustomRecordImageView customRecordImageView = rootView.findViewById(id);
      if (customRecordImageView == null) {
        break missingId;
      }

      id = R.id.index_album;
      TextView indexAlbum = rootView.findViewById(id);
      if (indexAlbum == null) {
        break missingId;
      }

      id = R.id.index_delete;
      LinearLayout indexDelete = rootView.findViewById(id);
      if (indexDelete == null) {
        break missingId;
      }

      id = R.id.matching_back;
      LinearLayout matchingBack = rootView.findViewById(id);
      if (matchingBack == null) {
        break missingId;
      }

      id = R.id.meet_mask;
      ImageView meetMask = rootView.findViewById(id);
      if (meetMask == null) {
        break missingId;
      }

      id = R.id.record_btn_ll;
      FrameLayout recordButtonContainer = rootView.findViewById(id);
      if (recordButtonContainer == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      // Each findViewById result is cast to the declared type. A view under this id of a different
      // class therefore fails with ClassCastException rather than taking the missing-id path.
      CameraView recordCameraView = rootView.findViewById(id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.recorder_focus_iv;
      FocusImageView recorderFocusImage = rootView.findViewById(id);
      if (recorderFocusImage == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView ruleImage = rootView.findViewById(id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCameraImage = rootView.findViewById(id);
      if (switchCameraImage == null) {
        break missingId;
      }

      id = R.id.video_filter;
      ImageView videoFilterImage = rootView.findViewById(id);
      if (videoFilterImage == null) {
        break missingId;
      }

      id = R.id.video_record_finish_iv;
      Button videoRecordFinishButton = rootView.findViewById(id);
      if (videoRecordFinishButton == null) {
        break missingId;
      }

      id = R.id.video_record_progress_view;
      ProgressView videoRecordProgressView = rootView.findViewById(id);
      if (videoRecordProgressView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityRecorderBinding((RelativeLayout) rootView, countDownTv, countDownImage,
          customRecordImageView, indexAlbum, indexDelete, matchingBack, meetMask,
          recordButtonContainer, recordCameraView, recorderFocusImage, ruleImage,
          switchCameraImage, videoFilterImage, videoRecordFinishButton, videoRecordProgressView);
    }
    // Converts the id recorded at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
