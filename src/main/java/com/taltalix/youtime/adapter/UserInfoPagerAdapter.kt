/*
 * Feeds a ViewPager one user-info page for the author of the current video. setVideo replaces the
 * list with one video and empties the fragment cache. getItemPosition always answers
 * POSITION_NONE, so notifyDataSetChanged makes the pager drop its pages and call getItem again.
 * getItem then builds a fresh UserInfoFragment from the author's uid.
 */
package com.taltalix.youtime.adapter

import android.util.SparseArray

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.fragment.UserInfoFragment

@Suppress("DEPRECATION")
class UserInfoPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val fragments = SparseArray<UserInfoFragment>()

    private val videos: ArrayList<VideoInfo> = arrayListOf()

    override fun getItem(position: Int): UserInfoFragment {
        var fragment = fragments[position]
        if (fragment == null) {
            // The video's author must be non-null, since !! throws otherwise.
            val user = videos[position].author!!
            fragment =
                UserInfoFragment.newInstance(user.uid)
            fragments.put(position, fragment)
        }
        return fragment!!
    }

    fun setVideo(video: VideoInfo) {
        videos.clear()
        videos.add(video)
        fragments.clear()
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return videos.size
    }
}
