/*
 * Holds typed references to the views of the report form layout: two text inputs, an image, an
 * add-photo layout, a button, a back layout and text views. The inflate overloads build
 * R.layout.activity_report and hand the root to bind. bind requires eight ids in order and throws
 * on the first missing one. getRoot returns the LinearLayout root.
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

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the LinearLayout with id add_photo.
   */
  @NonNull
  public final LinearLayout addPhotoLayout;

  /**
   * Holds the Button with id button_sure.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText edReport;

  @NonNull
  public final EditText edReportEmile;

  /**
   * Holds the ImageView with id getPhoto.
   */
  @NonNull
  public final ImageView photoImage;

  /**
   * Although its id is iv_back_report, this view is a LinearLayout, not an ImageView.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView tvEdNum;

  /**
   * Called only from bind once all eight views exist. Several parameters are stored under
   * different field names.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPhoto, @NonNull Button buttonSure, @NonNull EditText edReport,
      @NonNull EditText edReportEmile, @NonNull ImageView getPhoto,
      @NonNull LinearLayout ivBackReport, @NonNull TextView tvEdNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addPhotoLayout = addPhoto;
    this.submitButton = buttonSure;
    this.edReport = edReport;
    this.edReportEmile = edReportEmile;
    this.photoImage = getPhoto;
    this.backLayout = ivBackReport;
    this.tvEdNum = tvEdNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without a parent and leaves it detached.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. Attaching follows and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.add_photo;
      LinearLayout addPhoto = rootView.findViewById(id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.button_sure;
      Button buttonSure = rootView.findViewById(id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.ed_report;
      EditText edReport = rootView.findViewById(id);
      if (edReport == null) {
        break missingId;
      }

      id = R.id.ed_report_emile;
      EditText edReportEmile = rootView.findViewById(id);
      if (edReportEmile == null) {
        break missingId;
      }

      id = R.id.getPhoto;
      ImageView getPhoto = rootView.findViewById(id);
      if (getPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back_report;
      LinearLayout ivBackReport = rootView.findViewById(id);
      if (ivBackReport == null) {
        break missingId;
      }

      id = R.id.tv_ed_num;
      TextView tvEdNum = rootView.findViewById(id);
      if (tvEdNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, addPhoto, buttonSure, edReport,
          edReportEmile, getPhoto, ivBackReport, tvEdNum, tvTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
