/*
 * Shows a tag page keyed by the type string: title, video count, a KeyWord2PagerAdapter over that
 * tag and a like button. liked starts false and is never loaded from the server, so the first tap
 * always sends a like. toggleLike chooses "likes" or "dislikes" from the current state and flips
 * liked and the icon only once the request succeeds; a failure shows a toast and leaves both
 * unchanged.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import com.taltalix.youtime.adapter.KeyWord2PagerAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.KeyWord2Binding
import com.taltalix.youtime.utils.AppUtils
import com.youtime.youtime.R

class KeyWord2Activity : BaseActivity<KeyWord2Binding>() {

    companion object {
        fun launch(context: Context, type: String, videos: String) {
            context.startActivity(Intent(context, KeyWord2Activity::class.java).apply {
                putExtra("type", type)
                putExtra("videos", videos)
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater) = KeyWord2Binding.inflate(inflater)

    private var liked = false
    private var type = ""
    private var videos = ""

    fun isLiked(): Boolean {
        return liked
    }

    fun setLiked(liked: Boolean) {
        this.liked = liked
    }

    @SuppressLint("CheckResult")
    fun toggleLike() {
        // Example: with liked false, "likes" is sent, and on success liked becomes true and the
        // active icon is shown.
        val like = if (liked) "dislikes" else "likes"

        ApiClient.service.like_tag(AppUtils.getUid(), like, this.type)
                .compose(RxTransformers.activityTransformer(this))
                .subscribe({
                    // Reads liked when the response arrives, not when the request was made, and
                    // then inverts it.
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

        // The !! throws if the activity starts without these extras; launch always puts both.
        this.type = intent.getStringExtra("type")!!
        this.videos = intent.getStringExtra("videos")!!
        binding.titleKey.text = type

        binding.keyBack.setOnClickListener {
            finish()
        }

        binding.keyViews.text = "$videos Videos"
        binding.keyName.text = "#" + type

        // The pager is keyed by the tag name itself, unlike KeyWordActivity, which keys its pager
        // by topic_id.
        val pagerAdapter = KeyWord2PagerAdapter(supportFragmentManager, type)
        binding.viewPager.adapter = pagerAdapter

        binding.likeTag.setOnClickListener {
            toggleLike()
        }

    }
}
