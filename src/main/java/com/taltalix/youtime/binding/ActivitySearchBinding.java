/*
 * Binds the activity_search layout's views to typed, final fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller that already has the inflated
 * root can call bind directly. bind resolves eight child ids in a fixed order against the root.
 * Once all of them resolve, it builds the instance through the private constructor; the first id
 * that does not resolve stops binding with a NullPointerException that names it. The root must be
 * a LinearLayout, because bind casts it before construction.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout flRv;

  @NonNull
  public final LinearLayout historySearch;

  @NonNull
  public final RecyclerView keyword;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageView searchShan;

  @NonNull
  public final RecyclerView skyword;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull FrameLayout flRv, @NonNull LinearLayout historySearch,
      @NonNull RecyclerView keyword, @NonNull TextView search, @NonNull ImageView searchBack,
      @NonNull ImageView searchShan, @NonNull RecyclerView skyword) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.flRv = flRv;
    this.historySearch = historySearch;
    this.keyword = keyword;
    this.search = search;
    this.searchBack = searchBack;
    this.searchShan = searchShan;
    this.skyword = skyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is not added to any view group here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still supplies the root's layout params, while attaching happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly; the single-argument inflate never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fl_rv;
      FrameLayout flRv = rootView.findViewById(id);
      if (flRv == null) {
        break missingId;
      }

      id = R.id.history_search;
      LinearLayout historySearch = rootView.findViewById(id);
      if (historySearch == null) {
        break missingId;
      }

      id = R.id.keyword;
      RecyclerView keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_shan;
      ImageView searchShan = rootView.findViewById(id);
      if (searchShan == null) {
        break missingId;
      }

      id = R.id.skyword;
      RecyclerView skyword = rootView.findViewById(id);
      if (skyword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, so bind
      // must receive the layout's own root, not one of its children.
      return new ActivitySearchBinding((LinearLayout) rootView, editSearch, flRv, historySearch,
          keyword, search, searchBack, searchShan, skyword);
    }
    // Example: if edit_search resolves but fl_rv does not, id still holds R.id.fl_rv here, and the
    // message ends with its full name in the form package:id/fl_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
