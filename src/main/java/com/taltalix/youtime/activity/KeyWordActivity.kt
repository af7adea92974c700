/*
 * Shows a topic page: its title, video count, a KeyWordPagerAdapter keyed by topic_id and a like
 * button whose state comes from the server. init reads the three extras put by launch, then
 * loadTopic fetches the topic and sets liked and the icon from topic.is_like. toggleLike sends
 * "likes" or "dislikes" for the topic's type string and flips liked and the icon only after the
 * request succeeds, showing a toast on failure. Both requests are bound to the activity through
 * activityTransformer, and their callbacks update the same liked field.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import com.taltalix.youtime.adapter.KeyWordPagerAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.KeyWordBinding
import com.taltalix.youtime.utils.AppUtils
import com.youtime.youtime.R
import io.reactivex.functions.Consumer

class KeyWordActivity : BaseActivity<KeyWordBinding>() {

    companion object {
        fun launch(context: Context, type: String, videos: String, topic_id: String) {
            context.startActivity(Intent(context, KeyWordActivity::class.java).apply {
                putExtra("type", type)
                putExtra("videos", videos)
                putExtra("topic_id", topic_id)
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater) = KeyWordBinding.inflate(inflater)
    private var liked = false
    private var type = ""
    private var videos = ""
    private var topic_id = ""

    @SuppressLint("CheckResult")
    private fun loadTopic() {
        // Requests the topic with page 1, the kind "topic", the topic id and the current user's
        // uid; only topic.is_like is read from the reply.
        ApiClient.service.list(1, "topic", topic_id, AppUtils.getUid())
                .compose(RxTransformers.activityTransformer(this))
                .subscribe({
                    // liked is set before the branch, so the setLiked calls inside each branch
                    // store the value it already holds.
                    setLiked(it.topic.is_like)
                    if (isLiked()) {
                        setLiked(true)
                        val drawableTop = resources.getDrawable(R.mipmap.icon_favorites_active)
                        binding.likeTag.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
                    } else {
                        setLiked(false)
                        val drawableTop = resources.getDrawable(R.mipmap.icon_favorites)
                        binding.likeTag.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
                    }
                }, IgnoreErrorConsumer)
    }

    fun isLiked(): Boolean {
        return liked
    }

    fun setLiked(liked: Boolean) {
        this.liked = liked
    }

    @SuppressLint("CheckResult")
    fun toggleLike() {
        // Example: once is_like true has been loaded, liked is true, so "dislikes" is sent and
        // success switches to the plain icon.
        val like = if (liked) "dislikes" else "likes"
        // Sends the type string rather than topic_id, matching the request KeyWord2Activity makes
        // for the same tag.
        ApiClient.service.like_tag(AppUtils.getUid(), like, this.type)
                .compose(RxTransformers.activityTransformer(this))
                .subscribe({
                    if (isLiked()) {
                        setLiked(false)
                        val drawableTop = resources.getDrawable(R.mipmap.icon_favorites)
                        binding.likeTag.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
                    } else {
                        setLiked(true)
                        val drawableTop = resources.getDrawable(R.mipmap.icon_favorites_active)
                        binding.likeTag.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
                    }
                },
                        {
                            Toast.makeText(this, "Network error, please try again.", Toast.LENGTH_SHORT).show()
                        })
    }

    override fun init() {
        this.type = intent.getStringExtra("type")!!
        this.topic_id = intent.getStringExtra("topic_id")!!
        this.videos = intent.getStringExtra("videos")!!
        binding.titleKey.text = type
        // The topic request runs asynchronously; until it answers, liked is false, so a tap in
        // that window sends "likes".
        loadTopic()
        binding.keyBack.setOnClickListener {
            finish()
        }
        binding.keyViews.text = "$videos Videos"
        binding.keyName.text = "#${type}"
        // The pager is keyed by topic_id, while the title and the like request use type.
        val pagerAdapter = KeyWordPagerAdapter(supportFragmentManager, topic_id)
        binding.viewPager.adapter = pagerAdapter
        binding.likeTag.setOnClickListener {
            toggleLike()
        }
    }

    /**
     * Stateless singleton, so it holds no reference to the activity after a dropped error.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }
}
