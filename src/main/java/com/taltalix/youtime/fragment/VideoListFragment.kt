/*
 * Shows a two-page horizontal pager. Page 0 is a vertical pager of videos and page 1 is a detail
 * pager for the selected video. initView subscribes to RxBus events, builds the page views and
 * wires the adapters and listeners. It then either restores videos from the activity-scoped view
 * model or loads page 1 of "recent_video" from the API. Selecting a video updates currentUid and
 * currentVideo, posts a VideoInfoEvent, and loads more at the last item. Changing the horizontal
 * page toggles the back button and posts a UserInfoEvent.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.youtime.youtime.R
import com.taltalix.youtime.adapter.UserInfoPagerAdapter
import com.taltalix.youtime.adapter.VideoPagerAdapter
import com.taltalix.youtime.adapter.ViewPagerAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.backkey.monitor
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FragmentVideoListBinding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.event.HomePageEvent
import com.taltalix.youtime.event.MeInfoEvent
import com.taltalix.youtime.event.UserInfoActivityFinishEvent
import com.taltalix.youtime.event.UserInfoEvent
import com.taltalix.youtime.event.VideoInfoEvent
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.viewmodel.VideoListViewModel
import com.taltalix.youtime.widget.EasySkipViewPager
import com.taltalix.youtime.widget.VerticalViewPager1
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

open class VideoListFragment: BaseBindingFragment<FragmentVideoListBinding>() {
    /**
     * Holds the video page followed by the detail page, which fixes the positions 0 and 1 handled
     * in onPageSelected.
     */
    private lateinit var pageViews: List<View>

    private lateinit var inflater: LayoutInflater

    private lateinit var pageThreeView: View
    private lateinit var pageFourView: View

    private lateinit var viewPagerThree: VerticalViewPager1
    private lateinit var viewPagerFour: VerticalViewPager1

    /**
     * Both subscriptions are kept so onDestroy can dispose them.
     */
    private var homePageSubscription: Disposable? = null
    private var meInfoSubscription: Disposable? = null

    private lateinit var pageSelectorAdapter: ViewPagerAdapter

    /**
     * Null until a refresh, a selection or a restore sets it; sent with UserInfoEvent when page 1
     * is shown.
     */
    private var currentVideo: VideoInfo? = null

    protected val videoAdapter by lazy { VideoPagerAdapter(childFragmentManager) }
    private val detailAdapter by lazy { UserInfoPagerAdapter(childFragmentManager) }

    /**
     * 1-based page of the video list last requested.
     */
    protected var currentPage = 1

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentVideoListBinding.inflate(inflater)

    @SuppressLint("CheckResult")
    protected open fun loadVideoList(isRefresh: Boolean) {
        if (isRefresh) {
            currentPage = 1
        } else {
            currentPage++
        }
        ApiClient.service.getVideoList("recent_video", currentPage).compose(RxTransformers.fragmentTransformer(this)).subscribe(Consumer {
            if (it != null) {
                val items = it.items
                if (items != null) {
                    if (isRefresh) {
                        if (items.size > 0) {
                            // Runs only for a non-empty refresh; author must be non-null or !!
                            // throws.
                            currentUid = items[0].author!!.uid
                            currentVideo = items[0]
                            detailAdapter.setVideo(items[0])
                        }
                        videoAdapter.replaceVideos(items)
                    } else {
                        videoAdapter.appendVideos(items)
                    }
                }
            }
        }, Consumer<Throwable> {
            if (!isRefresh) {
                // Undoes the increment, so a failed page 4 leaves currentPage at 3 and a retry
                // asks for page 4 again.
                currentPage--
            }
            SilentErrorHandler.accept(it)
        })
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // A HomePageEvent scrolls the outer pager back to the video page with animation.
        homePageSubscription = RxBus.getDefault().toObservable(HomePageEvent::class.java).subscribe(Consumer {
            binding.viewPager.setCurrentItem(0, true)
        }, HomePageErrorLogger, HomePageCompleteLogger)
        meInfoSubscription = RxBus.getDefault().toObservable(MeInfoEvent::class.java).subscribe(Consumer {
            // Only a meInfo value of 250 pops this fragment; other values are ignored.
            if (it.meInfo == 250) {
                popBackStack()
            }
        })
        // Pops this list, as the back key does, then posts a sticky finish event with the uid
        // current at click time.
        binding.ivBack.setOnClickListener {
            popBackStack()
            RxBus.getDefault().postSticky(UserInfoActivityFinishEvent(currentUid))
        }

        videoAdapter.setRefer("list")

        // Must run before the adapters are set, because it initialises the lateinit viewPagerThree
        // and viewPagerFour.
        pageViews = createPageViews()

        pageSelectorAdapter = ViewPagerAdapter(pageViews)

        viewPagerThree.setAdapter(videoAdapter)
        viewPagerFour.setAdapter(detailAdapter)

        binding.viewPager.setAdapter(pageSelectorAdapter)
        binding.viewPager.setOnPageChangeListener(object: EasySkipViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 posts a UserInfoEvent with a null video, and page 1 posts the current video.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.ivBack.visibility = View.VISIBLE
                    RxBus.getDefault().postSticky(UserInfoEvent(null, 0))
                } else if (position == 1) {
                    binding.ivBack.visibility = View.GONE
                    RxBus.getDefault().postSticky(UserInfoEvent(currentVideo, 1))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewPagerThree.setOnPageChangeListener(object: VerticalViewPager1.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Throws if the selected video has no author.
                currentUid = videoAdapter.getVideo(position).author!!.uid
                currentVideo = videoAdapter.getVideo(position)
                currentVideo?.let { RxBus.getDefault().postSticky(VideoInfoEvent(it)) }
                // Reaching the last page triggers loading of the next one
                if (position + 1 == videoAdapter.count) {
                    // With 20 videos, selecting position 19 makes 19 + 1 equal the count of 20 and
                    // requests the next page.
                    loadVideoList(false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The videos live in an activity-scoped view model and survive recreation of this
        // fragment; a non-empty list is restored without a network request.
        val videos = viewModel.videos
        if (videos == null || videos.isEmpty()) {
            loadVideoList(true)
        } else {
            videoAdapter.replaceVideos(viewModel.videos!!)
            // index is applied directly to videos, so it must be within its bounds.
            val index = viewModel.pagerIndexLiveData.value
            if (index != null) {
                // View.findViewById also matches the view it is called on, and viewPagerThree
                // carries id check_three, so this returns viewPagerThree itself.
                val checkThree = viewPagerThree.findViewById<VerticalViewPager1>(com.youtime.youtime.R.id.check_three)
                checkThree.setCurrentItem(index)
                currentUid = viewModel.videos!![index].author!!.uid
                currentVideo = viewModel.videos!![index]
                detailAdapter.setVideo(viewModel.videos!![index])
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only the two stored subscriptions.
        homePageSubscription?.dispose()
        meInfoSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Registers a block with monitor on every resume; the block pops this fragment.
        monitor {
            popBackStack()
        }
    }

    /**
     * Inflates both layouts and assigns inflater, the pages and both vertical pagers; calling it
     * again replaces those fields with new views.
     */
    fun createPageViews(): List<View> {
        inflater = requireActivity().layoutInflater
        pageThreeView = inflater.inflate(R.layout.check_three, null)
        viewPagerThree = pageThreeView.findViewById(R.id.check_three)
        pageFourView = inflater.inflate(R.layout.check_four, null)
        viewPagerFour = pageFourView.findViewById(R.id.check_four)
        val pageViews = ArrayList<View>()
        pageViews.add(pageThreeView)
        pageViews.add(pageFourView)
        return pageViews
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and readable from outside; it
         * starts empty.
         */
        var currentUid = ""
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same videos and
     * pager index.
     */
    protected val viewModel by activityViewModels<VideoListViewModel>()
}
