/*
 * Binds the single recycler view in R.layout.fragment_myliketag. The inflate overloads build the
 * layout and pass its root to bind, which looks up rv_like_tag and throws if it is absent.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class FragmentMyliketagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under rv_like_tag.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyliketagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLikeTag) {
    this.rootView = rootView;
    this.recyclerView = rvLikeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyliketagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyliketagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myliketag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyliketagBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means rv_like_tag is missing.
    missingId: {
      id = R.id.rv_like_tag;
      RecyclerView rvLikeTag = rootView.findViewById(id);
      if (rvLikeTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyliketagBinding((LinearLayout) rootView, rvLikeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
