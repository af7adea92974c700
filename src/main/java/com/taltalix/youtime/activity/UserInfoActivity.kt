/*
 * Hosts UserInfoFragment for the user id passed in the intent extra "uid". The activity closes in
 * three ways: on the back key, when the swipe detector recognises a gesture, or when a
 * UserInfoActivityFinishEvent arrives on RxBus. The bus subscription is kept in a field and
 * disposed in onDestroy.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityUserInfoBinding
import com.taltalix.youtime.event.UserInfoActivityFinishEvent
import com.taltalix.youtime.fragment.UserInfoFragment
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.widget.PageSwipeListener
import com.youtime.youtime.R
import io.reactivex.disposables.Disposable

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {
    companion object {

        /**
         * Stores the id under "uid", the key that uidLazy reads back.
         */
        fun start(context: Context, uid: String?) {
            val starter = Intent(context, UserInfoActivity::class.java)
            starter.putExtra("uid", uid)
            context.startActivity(starter)
        }
    }

    private var subscription: Disposable? = null
    /**
     * Fed every touch in dispatchTouchEvent. A true result there closes the screen.
     */
    private var gestureDetector = GestureDetector(
            MyApplication.appContext,
            PageSwipeListener(this, "activity_UserInfo")
    )
    /**
     * Lazy because the intent is only available once the activity exists, so it is read on first
     * use in init.
     */
    private val uidLazy by lazy {
        intent.getStringExtra("uid")
    }


    /**
     * The back key closes the activity directly. Without this, default back handling would first
     * pop the fragment transaction that init adds to the back stack, leaving the screen empty.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every touch reaches the detector before any child view. A recognised gesture finishes the
     * activity and consumes the event, so children never receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (gestureDetector.onTouchEvent(ev)) {
            finish()
            return true
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The detector already saw this event in dispatchTouchEvent.
        return super.onTouchEvent(event)
    }

    @SuppressLint("CheckResult")
    override fun init() {


        // Adds the fragment into root_main with an empty tag and records it on the back stack.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.root_main, UserInfoFragment.newInstance(getUid()!!), "")
        transaction.addToBackStack(null)
        transaction.commit()
        // Disposed in onDestroy, so the bus stops calling finish on a destroyed activity. The
        // event kept from an earlier screen, replayed while this one is created, is skipped.
        subscription = RxBus.getDefault().toObservable(UserInfoActivityFinishEvent::class.java)
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
            .subscribe {
                finish()
            }

    }

    override fun createBinding(inflater: LayoutInflater) = ActivityUserInfoBinding.inflate(inflater)


    /**
     * Disposing here stops the bus from calling finish after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    private fun getUid(): String? {
        return uidLazy
    }


}
