/*
 * Binds the activity_sel_cover_time layout, whose RelativeLayout root holds a title bar, a
 * VideoView, a ThumbnailSelTimeView, a RecyclerView and text views. bind requires all eight ids to
 * resolve, in a fixed order, before it calls the constructor, and throws a NullPointerException
 * naming the first one that does not. The constructor receives every resolved view but stores only
 * ivBack and selCoverFrameLayout alongside the root. Those two fields and getRoot() are therefore
 * the only views a caller can reach through the binding, yet the other six must still exist in the
 * layout for bind to succeed.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.record.selCover.view.ThumbnailSelTimeView;
import com.youtime.youtime.R;

public final class ActivitySelCoverTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout selCoverFrameLayout;

  /**
   * Assigns three of its nine parameters; the other views are not kept after the call returns.
   */
  private ActivitySelCoverTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cutRecyclerView, @NonNull TextView cutTimeFinishTv,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull FrameLayout selCoverFrameLayout, @NonNull TextView selCoverTv,
      @NonNull VideoView selCoverVideoView, @NonNull ThumbnailSelTimeView thumbSelTimeView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.selCoverFrameLayout = selCoverFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelCoverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelCoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sel_cover_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelCoverTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cut_recycler_view;
      RecyclerView cutRecyclerView = rootView.findViewById(id);
      if (cutRecyclerView == null) {
        break missingId;
      }

      id = R.id.cut_time_finish_tv;
      TextView cutTimeFinishTv = rootView.findViewById(id);
      if (cutTimeFinishTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sel_cover_frame_layout;
      FrameLayout selCoverFrameLayout = rootView.findViewById(id);
      if (selCoverFrameLayout == null) {
        break missingId;
      }

      id = R.id.sel_cover_tv;
      TextView selCoverTv = rootView.findViewById(id);
      if (selCoverTv == null) {
        break missingId;
      }

      id = R.id.sel_cover_video_view;
      VideoView selCoverVideoView = rootView.findViewById(id);
      if (selCoverVideoView == null) {
        break missingId;
      }

      // findViewById's result is cast on assignment to ThumbnailSelTimeView. A view of another
      // class under this id throws ClassCastException instead of the missing-view exception.
      id = R.id.thumb_sel_time_view;
      ThumbnailSelTimeView thumbSelTimeView = rootView.findViewById(id);
      if (thumbSelTimeView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing a view of another class throws
      // ClassCastException even after all eight lookups succeeded.
      return new ActivitySelCoverTimeBinding((RelativeLayout) rootView, cutRecyclerView,
          cutTimeFinishTv, ivBack, rlTitle, selCoverFrameLayout, selCoverTv, selCoverVideoView,
          thumbSelTimeView);
    }
    // Example: if cut_recycler_view resolves but cut_time_finish_tv does not, id still holds
    // R.id.cut_time_finish_tv, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
