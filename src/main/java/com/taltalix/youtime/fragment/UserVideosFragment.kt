/*
 * Lists the videos returned by getUserVideos for the uid passed to newInstance, in
 * VideoListFragment's list. Each loadVideoList call picks the page, replaces the list on refresh
 * or appends on load-more, and on failure restores the previous page and shows the error as a
 * short toast.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers

class UserVideosFragment : VideoListFragment() {

  private val uidLazy by lazy {
    requireArguments().getString(ARG_UID)
  }

  private val uid get() = uidLazy

  @SuppressLint("CheckResult")
  override fun loadVideoList(refresh: Boolean) {
    val previousPage = currentPage
    if (refresh) {
      currentPage = 1
    } else {
      currentPage++
    }
    ApiClient.service
        .getUserVideos(uid, currentPage)
        .compose(RxTransformers.fragmentTransformer(this))
        .subscribe({
          if (it != null) {
            if (refresh) {
              videoAdapter.replaceVideos(it)
            } else {
              videoAdapter.appendVideos(it)
            }
          }
        }, { error ->
          currentPage = previousPage
          // Skipped when the fragment has no context; the message falls back to the error's
          // toString when it has no localized message.
          context?.let { ctx ->
            Toast.makeText(ctx, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
          }
        })
  }

  companion object {

    private const val ARG_UID = "uid"

    fun newInstance(uid: String): UserVideosFragment {
      val args = Bundle()
      args.putString(ARG_UID, uid)

      val fragment = UserVideosFragment()
      fragment.arguments = args
      return fragment
    }
  }

}
