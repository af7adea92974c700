/*
 * Supplies the four pages of a ViewPager: positions 0 and 1 get a MeVideoFragment built with the
 * position and the constructor's argument, 2 gets a MylikeTagFragment and 3 a
 * YoutubeSearchFragment. Each fragment is created on first request and cached in a SparseArray, so
 * later getItem calls for that position return the same instance.
 */
package com.taltalix.youtime.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.taltalix.youtime.fragment.MeVideoFragment
import com.taltalix.youtime.fragment.MylikeTagFragment
import com.taltalix.youtime.fragment.YoutubeSearchFragment

/**
 * manager must be non-null, and argument too once position 0 or 1 is built, or the !! throws.
 */
class VideoPagerAdapter2(manager: FragmentManager?, private val argument: String?) : androidx.fragment.app.FragmentStatePagerAdapter(manager!!, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = SparseArray<Fragment?>()

    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            when (position) {
                0, 1 -> {
                    fragment = MeVideoFragment.newInstance(position, argument!!)
                    fragments.put(position, fragment)
                }
                2 -> {
                    fragment = MylikeTagFragment()
                    fragments.put(position, fragment)
                }
                3 -> {
                    fragment = YoutubeSearchFragment()
                    fragments.put(position, fragment)
                }
            }
        }
        // Any position outside 0..3 leaves fragment null, so this throws.
        return fragment!!
    }
}
