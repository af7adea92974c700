/*
 * Lists the videos returned by getUserFollowing for the uid given to newInstance, ten per page, in
 * VideoListFragment's list. loadVideoList moves currentPage, requests that page, then replaces the
 * adapter's videos on refresh or appends them on load-more.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers

class UserFollowingFragment : VideoListFragment() {

  private val uidLazy by lazy {
    requireArguments().getString(ARG_UID)
  }

  private val uid get() = uidLazy

  @SuppressLint("CheckResult")
  override fun loadVideoList(refresh: Boolean) {
    // Saved so the error path can restore it, e.g. page 2 becomes 3 for a load-more request and
    // goes back to 2 if it fails.
    val previousPage = currentPage
    if (refresh) {
      currentPage = 1
    } else {
      currentPage++
    }
    ApiClient.service
            .getUserFollowing(uid, currentPage, 10)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
              if (it != null) {
                if (refresh) {
                  videoAdapter.replaceVideos(it)
                } else {
                  videoAdapter.appendVideos(it)
                }
              }
            }, {
              // A failed request keeps the page the list was at.
              currentPage = previousPage
            })
  }

  companion object {

    private const val ARG_UID = "uid"

    fun newInstance(uid: String): UserFollowingFragment {
      val args = Bundle()
      args.putString(ARG_UID, uid)

      val fragment = UserFollowingFragment()
      fragment.arguments = args
      return fragment
    }
  }

}
