/*
 * Pages a single FollowPagerFragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page is resumed.
 */
package com.taltalix.youtime.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.taltalix.youtime.fragment.FollowPagerFragment

class MainPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        // A new fragment is created for any position, and getCount allows only position 0.
        return FollowPagerFragment()
    }

    override fun getCount(): Int {

        return 1
    }
}
