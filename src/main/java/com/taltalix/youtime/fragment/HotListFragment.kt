/*
 * Builds the hot-topics screen: a search entry, up to three promo icons and a paged list of
 * topics. initView starts the ad load and the first page load and wires pull-to-refresh.
 * loadHotTopics adds each page to the shared topics list, which the adapter made on page 1 was
 * built over, so later pages only send a data-set notification. When page 1 reports more pages, a
 * scroll listener asks for the next one on reaching the bottom, at most once per second. Ad
 * failures and non-refresh topic failures each retry up to four times over the fragment's life.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltalix.youtime.activity.SearchActivity
import com.taltalix.youtime.adapter.HotListAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.HotListBinding
import com.taltalix.youtime.data.topic
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HotListFragment : BaseBindingFragment<HotListBinding>() {
    /**
     * Holds every loaded topic in page order. It is the list handed to HotListAdapter on page 1,
     * and later pages add to it before notifyDataSetChanged.
     */
    val topics = arrayListOf<topic>()
    /**
     * Millis of the last scroll-triggered load, starting at construction. The scroll listener
     * waits 1000 ms from it before asking again.
     */
    var lastLoadTime = Date().time
    /**
     * Copied from each response's next field; 0 stops the scroll listener from requesting more.
     */
    var nextPage = 1
    /**
     * Page most recently asked for: the scroll listener increments it and a refresh sets it back
     * to 1.
     */
    var page = 1
    /**
     * Failure counters for ads and for non-refresh topic loads. Nothing resets them, so each
     * allows four retries in total, not four per load.
     */
    var adRetryCount = 0
    var hotRetryCount = 0

    override fun createBinding(inflater: LayoutInflater): HotListBinding {
        return HotListBinding.inflate(inflater)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        //搜索
        binding.searchLayout.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }
        // Ads and page 1 load independently, and either may finish first.
        loadAds()
        loadHotTopics(false, page)
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.setOnRefreshListener {
            // A refresh reloads from page 1 after a 2 second delay. The indicator is cleared when
            // the request finishes.
            Handler().postDelayed({
                page = 1
                loadHotTopics(true, page)
            }, 2000)
        }
    }

    @SuppressLint("CheckResult")
    fun loadAds() {
        ApiClient.service.getAdApp().compose(RxTransformers.fragmentTransformer(this))
            .subscribe(Consumer { adApp ->
                binding.adLayout.visibility = View.VISIBLE
                val time = Date().time
                val timeZone = TimeZone.getDefault()
                // Start of today in the default time zone, as UTC millis. With a +8 h offset
                // (28,800,000) and time 100,000,000: (100,000,000 + 28,800,000) % 86,400,000 =
                // 42,400,000, so zeroTime = 57,600,000, which is local midnight. As the ?v= value
                // it keeps each icon URL fixed all day and changes it at midnight.
                val zeroTime = time - (time + timeZone.rawOffset) % (24 * 60 * 60 * 1000)
                // Only indices 0 to 2 have an icon view, and later entries are not shown.
                for (i in adApp.indices) {
                    // Link and title are read before the when, so a null in any entry throws here,
                    // even past index 2.
                    val link = adApp[i].link!!
                    val title = adApp[i].title!!
                    when (i) {
                        0 -> {
                            Glide.with(requireContext())
                                .load(adApp[i].icon + "?v=" + Date(zeroTime).time)
                                .into(binding.ivFirst)
                            binding.ivFirst.setOnClickListener {
                                val intent = Intent()
                                // This is the ACTION_VIEW action with the parsed link as data, so
                                // whichever app handles that URI opens it.
                                intent.action = "android.intent.action.VIEW"
                                val content_url: Uri = Uri.parse(link)
                                intent.data = content_url
                                requireActivity().startActivity(intent)
                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                val bundle = Bundle()
                                // Only the title's first four characters, lowercased, pick the
                                // analytics event, and any other prefix logs nothing.
                                when (title.lowercase(Locale.getDefault()).take(4)) {
                                    "ludo" -> {
                                        bundle.putString("click_ludocity", "click_ludocity")
                                        mFirebaseAnalytics.logEvent("click_ludocity", bundle)
                                    }

                                    "funp" -> {
                                        bundle.putString("click_funplayer", "click_funplayer")
                                        mFirebaseAnalytics.logEvent("click_funplayer", bundle)
                                    }

                                    "luck" -> {
                                        bundle.putString("click_luckyus", "click_luckyus")
                                        mFirebaseAnalytics.logEvent("click_luckyus", bundle)
                                    }
                                }
                            }
                        }

                        // Same handling as slot 0, applied to the second icon view.
                        1 -> {
                            Glide.with(requireContext())
                                .load(adApp[1].icon + "?v=" + Date(zeroTime).time)
                                .into(binding.ivSecond)
                            binding.ivSecond.setOnClickListener {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                val content_url: Uri = Uri.parse(link)
                                intent.data = content_url
                                requireActivity().startActivity(intent)
                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                val bundle = Bundle()
                                when (title.lowercase(Locale.getDefault()).take(4)) {
                                    "ludo" -> {
                                        bundle.putString("click_ludocity", "click_ludocity")
                                        mFirebaseAnalytics.logEvent("click_ludocity", bundle)
                                    }

                                    "funp" -> {
                                        bundle.putString("click_funplayer", "click_funplayer")
                                        mFirebaseAnalytics.logEvent("click_funplayer", bundle)
                                    }

                                    "luck" -> {
                                        bundle.putString("click_luckyus", "click_luckyus")
                                        mFirebaseAnalytics.logEvent("click_luckyus", bundle)
                                    }
                                }
                            }
                        }

                        2 -> {
                            Glide.with(requireContext())
                                .load(adApp[2].icon + "?v=" + Date(zeroTime).time)
                                .into(binding.ivThird)
                            binding.ivThird.setOnClickListener {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                val content_url: Uri = Uri.parse(link)
                                intent.data = content_url
                                requireActivity().startActivity(intent)
                                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                                val bundle = Bundle()
                                when (title.lowercase(Locale.getDefault()).take(4)) {
                                    "ludo" -> {
                                        bundle.putString("click_ludocity", "click_ludocity")
                                        mFirebaseAnalytics.logEvent("click_ludocity", bundle)
                                    }

                                    "funp" -> {
                                        bundle.putString("click_funplayer", "click_funplayer")
                                        mFirebaseAnalytics.logEvent("click_funplayer", bundle)
                                    }

                                    "luck" -> {
                                        bundle.putString("click_luckyus", "click_luckyus")
                                        mFirebaseAnalytics.logEvent("click_luckyus", bundle)
                                    }
                                }
                            }
                        }
                    }
                }
            }, Consumer<Throwable> {
                // Each failure resubscribes at once. After four retries the ad strip is hidden.
                if (adRetryCount < 4) {
                    loadAds()
                    adRetryCount++
                } else {
                    binding.adLayout.visibility = View.GONE
                }
            })
    }

    /**
     * The page parameter shadows the field, so a retry asks again for the same page even if the
     * field has since moved on. isRefresh clears topics before adding and ends the spinner.
     */
    @SuppressLint("CheckResult")
    fun loadHotTopics(isRefresh: Boolean, page: Int) {
        ApiClient.service.hot_list(page).compose(RxTransformers.fragmentTransformer(this))
            .subscribe(Consumer { hotList ->
                nextPage = hotList.next
                Log.e("zzz", "pag:$nextPage")
                if (isRefresh) topics.clear()
                topics.addAll(hotList.topics)
                // Page 1, whether first load or refresh, gets a new layout manager and adapter
                // over topics. Other pages only notify, which needs the page 1 adapter to be set
                // already.
                if (page == 1) {
                    //recyclerView
                    val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.hotRecyclerView.layoutManager = linearLayoutManager
                    binding.hotRecyclerView.adapter = HotListAdapter(
                        requireContext(),
                        topics,
                        childFragmentManager
                    )
                } else {
                    binding.hotRecyclerView.adapter!!.notifyDataSetChanged()
                }
                if (isRefresh) {
                    Log.e("zzz", "111")
                    binding.refreshLayout.isRefreshing = false
                }
                // The scroll listener is only installed after a page 1 that has more to come.
                if (page == 1&&hotList.next != 0) {
                    addScrollListener()//加载更多
                }
            }, Consumer<Throwable> {
                // A refresh failure only ends the spinner and keeps the old topics. Non-refresh
                // failures retry while hotRetryCount is below 4.
                if (isRefresh) binding.refreshLayout.isRefreshing = false
                if (!isRefresh&&hotRetryCount < 4) {
                    loadHotTopics(false, page)
                    hotRetryCount++
                }
            })
    }

    /**
     * Kept so a later call can detach the previous listener before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun addScrollListener() {
        // Removing the old listener first stops refreshes from stacking listeners that would each
        // load the next page.
        scrollListener?.let { binding.hotRecyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The +1 turns the index into a count. With 10 items and index 9 visible, 10
                // equals itemCount, which means the bottom is reached.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1 // 当前屏幕 最后一个view的position
                val isReachBottom = lastVisibleItemPosition == binding.hotRecyclerView.adapter!!.itemCount // 是否滑动到底部
                // nextPage still holds the previous response's value until the new one arrives.
                // The 1000 ms gate is therefore what stops repeated scroll events from requesting
                // again.
                if (isReachBottom && (Date().time - lastLoadTime >= 1000) && nextPage!=0) {
                    // 这里做加载的处理
                    ++page
                    loadHotTopics(false,page)
                    lastLoadTime = Date().time
                }
            }
        }
        binding.hotRecyclerView.addOnScrollListener(scrollListener!!)
    }
}
