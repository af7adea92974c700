/*
 * Shows one video by adding a VideoFragment into fl_container once a VideoInfo with a playable url
 * is available. The info comes either as a Serializable extra put by start() or as a "videoId"
 * string extra. If the video_url is empty, the details are fetched from
 * ApiClient.service.getVideoDetail and the response is passed to addVideoFragment. Each request
 * goes through RxTransformers.activityTransformer(this) before it is subscribed.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.VideoBinding
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.fragment.VideoFragment
import com.youtime.youtime.R

class VideoActivity : BaseActivity<VideoBinding>() {
    companion object {
        /**
         * The VideoInfo is stored as a Serializable extra under "VideoInfo", which init reads back
         * with getSerializableExtra.
         */
        fun start(context: Context, videoInfo: VideoInfo) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("VideoInfo", videoInfo)
            context.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater): VideoBinding {
        return VideoBinding.inflate(inflater)
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.back.setOnClickListener { finish() }
        // A VideoInfo extra takes precedence; "videoId" is consulted only when it is absent, and
        // with neither extra no fragment is added.
        if (intent.getSerializableExtra("VideoInfo") != null) {
            val videoInfo = intent.getSerializableExtra("VideoInfo") as VideoInfo
            // With an empty url the details are fetched by video_id, and the response is shown
            // without checking its url again.
            if (videoInfo.video_url.isEmpty()) {
                ApiClient.service.getVideoDetail(videoInfo.video_id)
                    .compose(RxTransformers.activityTransformer(this))
                    .subscribe({ addVideoFragment(it) },
                        StackTracePrinter
                    )
            } else {
                addVideoFragment(videoInfo)
            }
        } else if (!TextUtils.isEmpty(intent.getStringExtra("videoId"))) {
            // TextUtils.isEmpty treats a missing extra and "" alike, so this branch runs only for
            // a non-empty id.
            ApiClient.service.getVideoDetail(intent.getStringExtra("videoId"))
                .compose(RxTransformers.activityTransformer(this))
                .subscribe({ videoDetailDto ->
                    // Without a playable url, the details are requested once more by id
                    if (videoDetailDto.video_url.isEmpty()) {
                        // This second response is shown whatever its url; its errors go to
                        // VideoDetailErrorPrinter, while first-request errors go to
                        // EmptyErrorConsumer.
                        ApiClient.service.getVideoDetail(videoDetailDto.video_id)
                            .compose(RxTransformers.activityTransformer(this))
                            .subscribe({ addVideoFragment(it) },
                                VideoDetailErrorPrinter
                            )
                    } else {
                        addVideoFragment(videoDetailDto)
                    }
                }, EmptyErrorConsumer)
        }

    }

    private fun addVideoFragment(videoItemDto: VideoInfo) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, VideoFragment.newInstance(videoItemDto, ""))
        // Responses can arrive after the state has been saved; commitAllowingStateLoss then still
        // adds the fragment instead of throwing, though the add may not survive recreation.
        transaction.commitAllowingStateLoss()
    }
}
