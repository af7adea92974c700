/*
 * Supplies VideoFragment pages from a list of videos and caches one fragment per position in a
 * SparseArray. replaceVideos swaps the whole list and clears the cached fragments, while
 * appendVideos adds to the end and keeps them. Both methods pass the incoming batch to
 * VideoCache.cacheVideo and preload the first new thumbnail into Glide's disk cache before
 * notifying the pager. The refer value reaches only fragments created after setRefer.
 */
package com.taltalix.youtime.adapter

import android.util.SparseArray

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.fragment.VideoFragment
import com.taltalix.youtime.utils.LogUtils
import com.taltalix.youtime.video.VideoCache

class VideoPagerAdapter(fm: FragmentManager) :
    androidx.fragment.app.FragmentStatePagerAdapter(fm, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var videoList = ArrayList<VideoInfo>()
    /**
     * A cached fragment stays valid only while its position still maps to the same video.
     */
    private val fragments = SparseArray<VideoFragment>()
    private var refer = ""
    override fun getCount(): Int {
        return videoList!!.size
    }

    override fun getItem(position: Int): VideoFragment {
        // A cached fragment is reused, so it keeps the video and refer it was created with.
        var fragment = fragments[position]
        if (fragment == null) {
            fragment = VideoFragment.newInstance(videoList!![position], refer)
            fragments.put(position, fragment)
        }
        return fragment
    }

    fun getVideo(position: Int): VideoInfo {
        return videoList!![position]
    }

    fun replaceVideos(videoList: ArrayList<VideoInfo>) {
        this.videoList.clear()
        this.videoList.addAll(videoList)
        fragments.clear()
        // This receives the argument list rather than the field, because the parameter shadows the
        // field.
        VideoCache.cacheVideo(videoList, 0)
        if (videoList.size > 0) {
            LogUtils.d("预加载封面图到缓存" + this.videoList[0].thumbnail)
            Glide.with(MyApplication.appContext)
                .load(this.videoList[0].thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload()
        }
        notifyDataSetChanged()
    }

    fun appendVideos(videoList: ArrayList<VideoInfo>) {
        // With 5 videos already present, appending 3 preloads index 5. Appending an empty list
        // gives 5 < 5, which is false, so nothing is preloaded.
        val prePosition = this.videoList.size
        this.videoList.addAll(videoList)
        VideoCache.cacheVideo(videoList, 0)

        if (prePosition < this.videoList.size) {
            LogUtils.d("预加载封面图到缓存" + this.videoList[prePosition].thumbnail)

            Glide.with(MyApplication.appContext)
                .load(this.videoList[prePosition].thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload()
        }
        notifyDataSetChanged()
    }

    /**
     * Fragments that are already cached keep their earlier refer.
     */
    fun setRefer(refer: String) {
        this.refer = refer
    }
}
