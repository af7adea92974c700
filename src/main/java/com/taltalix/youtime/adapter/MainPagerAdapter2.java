/*
 * Supplies the four pages of a pager. Each page's fragment is created the first time its position
 * is requested and is then cached by position. The behaviour flag passed to the superclass means
 * only the current page reaches the resumed state.
 */
package com.taltalix.youtime.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltalix.youtime.fragment.HomeFragment;
import com.taltalix.youtime.fragment.HotListFragment;
import com.taltalix.youtime.fragment.UserInfoFragment;
import com.taltalix.youtime.fragment.UserInfoFragment2;
import com.taltalix.youtime.utils.AppUtils;

import org.jetbrains.annotations.NotNull;

public final class MainPagerAdapter2 extends androidx.fragment.app.FragmentPagerAdapter {
    private SparseArray<Fragment> fragments = new SparseArray();

    public MainPagerAdapter2(@NotNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NotNull
    public Fragment getItem(int position) {
        // The SparseArray cache returns the same instance each time a position is requested again.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 1:
                    fragment = new HotListFragment();
                    break;
                case 2:
                    fragment = UserInfoFragment2.Companion.newInstance(AppUtils.getUid(), true);
                    break;
                case 3:
                    fragment = new UserInfoFragment();
                    break;
                // Position 0, and any position outside 1 to 3, gets a HomeFragment.
                default:
                    fragment = new HomeFragment();
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    public int getCount() {
        return 4;
    }
}
