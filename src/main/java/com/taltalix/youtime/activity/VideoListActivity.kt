package com.taltalix.youtime.activity

import android.view.LayoutInflater
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.VideoListBinding
import com.taltalix.youtime.fragment.VideoListFragment
import com.youtime.youtime.R

class VideoListActivity : BaseActivity<VideoListBinding>() {

    override fun createBinding(inflater: LayoutInflater): VideoListBinding {
        return VideoListBinding.inflate(inflater)
    }

    /**
     * Adds a VideoListFragment on init unless the container already holds one. commitAllowingStateLoss does not throw if the
     * state was already saved.
     */
    override fun init() {
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, VideoListFragment())
        transaction.commitAllowingStateLoss()
    }
}
