/*
 * Binds the fragment_hot_list layout into final fields: a FrameLayout root holding three numbered
 * image views, ad and search rows, a loading image, a SwipeRefreshLayout and a RecyclerView. bind
 * resolves the ids in the order iv_1, iv_2, iv_3, ll_ad, ll_search, loading_cele_add, refresh,
 * then rv_hot, and throws naming the first one that is absent.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class HotListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final ImageView ivThird;

  public final LinearLayout adLayout;

  public final LinearLayout searchLayout;

  public final ImageView loadingCeleAdd;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Same instance as rootView; bind uses the cast root for both arguments.
   */
  public final FrameLayout rootFrame;

  public final RecyclerView hotRecyclerView;

  /**
   * Field names differ from the constructor parameters: llAd becomes adLayout, llSearch becomes
   * searchLayout and rvHot becomes hotRecyclerView.
   */
  private HotListBinding(FrameLayout rootView, ImageView ivFirst, ImageView ivSecond,
      ImageView ivThird, LinearLayout llAd, LinearLayout llSearch, ImageView loadingCeleAdd,
      SwipeRefreshLayout refreshLayout, FrameLayout rootFrame, RecyclerView rvHot) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.adLayout = llAd;
    this.searchLayout = llSearch;
    this.loadingCeleAdd = loadingCeleAdd;
    this.refreshLayout = refreshLayout;
    this.rootFrame = rootFrame;
    this.hotRecyclerView = rvHot;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HotListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HotListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, so the
    // returned View stays the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HotListBinding bind(View rootView) {
    int id;
        missingId: {
          id = R.id.iv_1;
          ImageView ivFirst = rootView.findViewById(id);
          if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_2;
          ImageView ivSecond = rootView.findViewById(id);
          if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_3;
          ImageView ivThird = rootView.findViewById(id);
          if (ivThird == null) {
        break missingId;
      }

      id = R.id.ll_ad;
          LinearLayout llAd = rootView.findViewById(id);
          if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_search;
          LinearLayout llSearch = rootView.findViewById(id);
          if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading_cele_add;
          ImageView loadingCeleAdd = rootView.findViewById(id);
          if (loadingCeleAdd == null) {
        break missingId;
      }

      id = R.id.refresh;
          SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
          if (refreshLayout == null) {
        break missingId;
      }

      // This cast sits between the refresh and rv_hot lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException after seven lookups succeed and before rv_hot is
      // checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv_hot;
          RecyclerView rvHot = rootView.findViewById(id);
          if (rvHot == null) {
        break missingId;
      }

      return new HotListBinding((FrameLayout) rootView, ivFirst, ivSecond, ivThird, llAd, llSearch,
          loadingCeleAdd, refreshLayout, rootFrame, rvHot);
    }
    // id still holds the id whose lookup broke out of the block, so the message names exactly one
    // missing view: the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
