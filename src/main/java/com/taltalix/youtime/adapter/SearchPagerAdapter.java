/*
 * A three-page search pager for one keyword, with pages for videos, users and hashtags. Each page
 * is a fragment built with the keyword and cached by position. Its title comes from a fixed list
 * in the same order.
 */
package com.taltalix.youtime.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltalix.youtime.fragment.SearchTopicFragment;
import com.taltalix.youtime.fragment.SearchUserFragment;
import com.taltalix.youtime.fragment.SearchVideoFragment;

import java.util.ArrayList;

public class SearchPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private SparseArray<Fragment> fragments;
    private ArrayList<String> titles;
    String keyword = "";

    public SearchPagerAdapter(FragmentManager fm, String keyword) {
        // The single-argument constructor keeps the default lifecycle behaviour for off-screen
        // pages.
        super(fm);
        this.keyword = keyword;
        fragments = new SparseArray<>();
        titles = new ArrayList<>();
        titles.add("Video");
        titles.add("User");
        titles.add("Hashtags");
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // A cached fragment is reused, but FragmentStatePagerAdapter may still save and rebuild
        // the state of pages that scroll off screen.
        if (fragment == null) {
            if (position == 0) {
                fragment = SearchVideoFragment.Companion.newInstance(keyword);
            } else if (position == 1) {
                fragment = SearchUserFragment.Companion.newInstance(keyword);
            } else if (position == 2) {
                fragment = SearchTopicFragment.Companion.newInstance(keyword);
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
