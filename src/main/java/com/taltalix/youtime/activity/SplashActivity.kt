/*
 * Splash screen that scales two logos to 1.5 times their size over one second, then opens
 * MainActivity and finishes. Only the second logo's animation leads to navigation, and its
 * animator is kept so onDestroy can cancel it.
 */
package com.taltalix.youtime.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private var aboutAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playIntroAnimation()
    }

    override fun onDestroy() {
        aboutAnimator?.cancel()
        aboutAnimator = null
        super.onDestroy()
    }

    fun playIntroAnimation() {
        // These holders are shared by both animators, so both logos grow from 1.0 to 1.5 on each
        // axis.
        val xy0 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f)
        val xy1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.imgLogo, xy0, xy1).setDuration(1000)
        animator.start()

        val about = ObjectAnimator.ofPropertyValuesHolder(binding.imgAboutLogo, xy0, xy1)
            aboutAnimator = about
            about.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Canceling an ObjectAnimator also calls onAnimationEnd, so without this check
                    // the cancel in onDestroy would start MainActivity from a closing screen.
                    if (isFinishing || isDestroyed) return
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()

                }
            })
            about.setDuration(1000).start()
    }

    /**
     * Intentionally empty: all of this screen's work starts from onCreate.
     */
    override fun init() {

    }

    override fun createBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }
}
