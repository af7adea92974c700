/*
 * Hosts a FlagListFragment in the root_main container, with the fragment type taken from the
 * launching intent.
 */
package com.taltalix.youtime.activity

import android.view.LayoutInflater
import androidx.fragment.app.FragmentTransaction
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.PlayListVideoBinding
import com.taltalix.youtime.fragment.FlagListFragment
import com.youtime.youtime.R

class PlayLisstVideoActivity:BaseActivity<PlayListVideoBinding>() {
    /**
     * Read from the "fl" extra (default 1); it is passed to FlagListFragment.newInstance.
     */
    private var fragmentType = 1
    override fun init() {
        // the extra chooses the fragment type, defaulting to 1
        fragmentType = intent.getIntExtra("fl", 1)
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.root_main, FlagListFragment.newInstance(fragmentType), "")
        // Because the add is on the back stack, the first back press removes the fragment and
        // leaves this activity open without it; a second press closes the activity.
        beginTransaction.addToBackStack(null)
        beginTransaction.commit()
    }

    override fun createBinding(inflater: LayoutInflater): PlayListVideoBinding {
        return PlayListVideoBinding.inflate(inflater)
    }
}
