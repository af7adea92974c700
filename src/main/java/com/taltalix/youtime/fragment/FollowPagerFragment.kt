/*
 * Hosts a pager whose adapter is built with childFragmentManager and the uid from
 * AppUtils.getUid(), read once when the view is initialised. onStart also writes a fixed
 * error-level log line each time the fragment starts.
 */
package com.taltalix.youtime.fragment

import android.util.Log
import android.view.LayoutInflater
import com.taltalix.youtime.adapter.FollowPagerAdapter2
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.FollowBinding2
import com.taltalix.youtime.utils.AppUtils

class FollowPagerFragment : BaseBindingFragment<FollowBinding2>() {
    private var uid = ""

    override fun initView() {
        uid = AppUtils.getUid()
        binding.followPager.adapter = FollowPagerAdapter2(childFragmentManager, uid)
    }

    override fun createBinding(inflater: LayoutInflater) = FollowBinding2.inflate(inflater)

    override fun onStart() {
        super.onStart()
        Log.e("xz", "123")
    }
}
