/*
 * A two-page fragment pager of one user's follow lists: page 1 shows the "following" list and page
 * 0 the "follow" list. Each fragment is created once and cached by position.
 */
package com.taltalix.youtime.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltalix.youtime.fragment.FollowListFragment;

public class FollowPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private SparseArray<Fragment> fragments;
    private String[] titles;
    private String userId;

    /**
     * titles needs at least two entries, because getCount is 2 and titles are read by position.
     */
    public FollowPagerAdapter(FragmentManager fm, String[] titles, String userId) {
        // With this behaviour only the page on screen is resumed; the other pages stay in the
        // started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new SparseArray<>();
        this.titles = titles;
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // The cache keeps one fragment instance per position for the whole lifetime of the
        // adapter, so repeated calls return the same fragment.
        if (fragment == null) {
            if (position == 1) {
                fragment = FollowListFragment.Companion.newInstance("following", userId);
            } else {
                fragment = FollowListFragment.Companion.newInstance("follow", userId);
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }


}
