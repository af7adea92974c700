/*
 * Shows one topic's videos, taken from page 1 of the hot list, in the shared video list screen.
 * newInstance stores the topic index under "flag". That index is read lazily on the first
 * response. Each refresh replaces the adapter's videos with that topic's items, and errors are
 * dropped with no retry.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import io.reactivex.functions.Consumer

class FlagListFragment : VideoListFragment() {
    companion object FACTORY {
        fun newInstance(flag: Int): FlagListFragment {
            val bundle = Bundle()
            bundle.putInt("flag", flag)
            val fragment = FlagListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun loadVideoList(isRefresh: Boolean) {
        if(isRefresh)
        {
            currentPage = 1
        }
        else{
            // The hot list brings a topic's videos in one piece: there is no next page to append.
            return
        }

        // Page 1 of the hot list; the flag picks which topic's items are shown.
        ApiClient.service
            .hot_list(1)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe(Consumer { allVideoBean ->
                Log.e("zzz", ""+allVideoBean.topics[flag].items.items)
                allVideoBean?.let { bean ->
                    if (isRefresh) {
                        videoAdapter.replaceVideos(bean.topics[flag].items.items)
                    } else {
                        videoAdapter.appendVideos(bean.topics[flag].items.items)
                    }
                }
            }, HotErrorIgnorer)
    }

    /**
     * Read on first use inside the response callback. requireArguments throws if the fragment has
     * no arguments, and a missing key reads as 0.
     */
    private val flag: Int by lazy {
        requireArguments().getInt("flag")
    }


    /**
     * The empty accept swallows every hot_list failure, so a failed refresh leaves the shown list
     * unchanged.
     */
    private object HotErrorIgnorer: Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }

}
