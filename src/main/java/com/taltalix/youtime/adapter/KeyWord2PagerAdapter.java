/*
 * Supplies a one-page pager whose only page is a KeyWord2Fragment built from the keyword given at
 * construction; getItem makes a new fragment on every call.
 */
package com.taltalix.youtime.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltalix.youtime.fragment.KeyWord2Fragment;

public class KeyWord2PagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    String keyword = "";

    public KeyWord2PagerAdapter(FragmentManager fm, String keyword) {
        super(fm);
        this.keyword = keyword;
    }

    @Override
    public Fragment getItem(int position) {
        //第position个Fragment
        return KeyWord2Fragment.Companion.newInstance(keyword);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
