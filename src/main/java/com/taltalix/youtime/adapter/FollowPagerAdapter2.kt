/*
 * Pages a single FollowInfoFragment for one user. Both the fragment manager and the uid must be
 * non-null, or the !! checks throw.
 */
package com.taltalix.youtime.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.taltalix.youtime.fragment.FollowInfoFragment

class FollowPagerAdapter2(fm: FragmentManager?, private val uid: String?): androidx.fragment.app.FragmentStatePagerAdapter(fm!!, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getItem(position: Int): Fragment {

        // The position is ignored, so the one page always gets the same uid.
        return FollowInfoFragment.newInstance(uid!!)
    }

    override fun getCount(): Int {

        return 1
    }
}
