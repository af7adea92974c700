package com.taltalix.youtime.activity

import android.view.LayoutInflater
import androidx.fragment.app.FragmentTransaction
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.PlayListVideoBinding
import com.taltalix.youtime.fragment.FlagListFragment
import com.youtime.youtime.R

class PlayLisstVideoActivity:BaseActivity<PlayListVideoBinding>() {
    /**
     * Always 1 here; it is passed to FlagListFragment.newInstance.
     */
    private var fragmentType = 1
    override fun init() {
        // the extra is read, but the fragment type keeps its default
        intent.getIntExtra("fl", 1)
        // Puts a FlagListFragment of fragmentType into root_main when the activity initialises.
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.root_main, FlagListFragment.newInstance(fragmentType), "")
        beginTransaction.addToBackStack(null)
        beginTransaction.commit()
    }

    override fun createBinding(inflater: LayoutInflater): PlayListVideoBinding {
        return PlayListVideoBinding.inflate(inflater)
    }
}
