/*
 * Lists videos for one key as a paged topic list in the shared video list screen. newInstance
 * stores the key under "key". loadVideoList resets or advances currentPage and requests that page
 * from the list endpoint with the key and the user's uid. It then replaces or appends the
 * adapter's videos, and a failed load-more leaves currentPage where it stood before the call.
 */
package com.taltalix.youtime.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.data.KeyBean
import com.taltalix.youtime.utils.AppUtils
import io.reactivex.functions.Consumer

class TopicListFragment : VideoListFragment() {

    companion object FACTORY {
        fun newInstance(key: String): TopicListFragment {
            val bundle = Bundle()
            bundle.putString("key", key)
            val fragment = TopicListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Nullable, so a missing key reaches the list request as null.
     */
    private val keyProvider: String? by lazy {
        requireArguments().getString("key")
    }

    @SuppressLint("CheckResult")
    override fun loadVideoList(isRefresh: Boolean) {
        if (isRefresh){
            currentPage = 1
        }else{
            // Advanced before the request, so the request and the append both use the new page
            // number.
            currentPage += 1
        }
        ApiClient
            .service
            .list(currentPage,"topic",getKey(),AppUtils.getUid())
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe(Consumer { keyBean: KeyBean? ->
                keyBean?.let {  bean->
                    val videoInfos = bean.items!!
                        if (isRefresh) {
                            videoAdapter.replaceVideos(videoInfos)
                        } else {
                            videoAdapter.appendVideos(videoInfos)
                        }
                }
            }, Consumer { throwable: Throwable ->
                if (!isRefresh) {
                    currentPage -= 1
                }
                ListErrorIgnorer.accept(throwable)
            })
    }

    private fun getKey() = keyProvider

    /**
     * Failures are dropped with no retry; the caller steps a load-more page back.
     */
    private object ListErrorIgnorer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // ignore
        }
    }

}
