/*
 * Shows a paged list of coin history records for the type given to newInstance, with
 * pull-to-refresh and load-more. initView builds the list delegate, hooks refresh and load-more to
 * loadCoins, starts the first load, and opens the video behind a tapped record. loadCoins keeps
 * the page counter, requests that page, hands the items to the delegate and, when the host is
 * MyGoldCoinsActivity, passes the returned total to its earn or cost title.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalix.youtime.activity.MyGoldCoinsActivity
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.adapter.CoinsAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentMygoldCoinsBinding
import com.taltalix.youtime.data.CoinsItemBean
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate

class CoinsFragment : BaseBindingFragment<FragmentMygoldCoinsBinding>() {

  /**
   * Read once on first use; requireArguments throws if the fragment was created without arguments,
   * so it must come from newInstance.
   */
  private val typeLazy by lazy {
    requireArguments().getString(ARG_TYPE)
  }

  private val type get() = typeLazy

  private lateinit var rvDelegate: RVDelegate<CoinsItemBean>

  /**
   * Page of the latest request; loadCoins resets it to 1 on refresh and raises it by one on
   * load-more.
   */
  private var page = 1

  @SuppressLint("CheckResult")
  private fun loadCoins(refresh: Boolean) {
    if (refresh) {
      page = 1
    } else {
      page++
    }
    ApiClient.service.coinHistory(page, type)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
              rvDelegate.loadData(it.items, refresh)
              val activity = requireActivity()
              if (activity is MyGoldCoinsActivity) {
                // Any type other than "earn", null included, updates the cost title.
                if (type == "earn") {
                  activity.updateEarnTitle(it.total)
                } else {
                  activity.updateCostTitle(it.total)
                }
              }
            }, {
              // A failed load-more steps the counter back, e.g. page 3 becomes 4 for the request
              // and returns to 3 on error, so the next scroll asks for 4 again; a failed refresh
              // leaves it at 1.
              if (!refresh) {
                page--
              }
            })
  }

  @SuppressLint("CheckResult")
  override fun initView() {
    val adapter = CoinsAdapter()
    // Must be built before the first loadCoins call, since its success callback writes into
    // rvDelegate.
    rvDelegate = RVDelegate.Builder<CoinsItemBean>()
            .setEmptyView(EmptyViewHelper.createEmptyView(context, EmptyViewHelper.NO_DATA))
            .setRecyclerView(binding.recyclerView)
            .setRefreshLayout(binding.refreshLayout)
            .setLayoutManager(LinearLayoutManager(requireActivity()))
            .setAdapter(adapter)
            .build()

    binding.refreshLayout.setOnRefreshListener {
      loadCoins(true)
    }

    adapter.setOnLoadMoreListener({
      loadCoins(false)
    }, binding.recyclerView)

    loadCoins(true)

    adapter.setOnItemClickListener { adapter, _, position ->
      val item = adapter.data[position]
      // Only records with a non-empty item_id open a video; the detail is fetched first, and a
      // failed fetch does nothing.
      if (item is CoinsItemBean && !TextUtils.isEmpty(item.item_id)) {
        ApiClient.service.getVideoDetail(item.item_id)
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe({ videoInfo ->
                  VideoActivity.start(requireActivity(), videoInfo)
                }, {

                })
      }
    }
  }

  override fun createBinding(inflater: LayoutInflater): FragmentMygoldCoinsBinding {
    return FragmentMygoldCoinsBinding.inflate(inflater)
  }

  companion object {

    private const val ARG_TYPE = "type"

    fun newInstance(type: String): CoinsFragment {
      val args = Bundle()
      args.putString(ARG_TYPE, type)
      val fragment = CoinsFragment()
      fragment.arguments = args
      return fragment
    }

  }

}
