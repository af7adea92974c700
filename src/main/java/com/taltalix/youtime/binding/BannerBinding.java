/*
 * Binds a root view that already holds this layout, checking three ids in order and exposing the
 * Banner and the RecyclerView. tv_see_all is checked like the others, so a layout without it makes
 * bind throw. The root must be a LinearLayout, and callers inflate it themselves since no inflate
 * method is offered.
 */
package com.taltalix.youtime.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.youtime.youtime.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  private BannerBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.banner = bannerTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found rather than one found earlier.
    missingId: {
      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(R.id.banner_top);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = rootView.findViewById(R.id.tv_see_all);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new BannerBinding((LinearLayout) rootView, bannerTop, recyclerView, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
