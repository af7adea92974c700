/*
 * Reads horizontal flings for the page named by pageName. On the activity and activity_UserInfo
 * pages, a left-to-right fling is consumed with no action. On mainActivity, a right-to-left fling
 * opens UserInfoActivity for HomeFragment.authorUid. All other flings return false.
 */
package com.taltalix.youtime.widget

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.fragment.HomeFragment

class PageSwipeListener(private val context: Context, private val pageName: String) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val startX = e1.x
        val endX = e2.x
        val startY = e1.y
        val endY = e2.y

        // 按页面识别水平滑动手势
        if (pageName.equals("activity")) {
            // This needs more than 100 px of rightward travel, with less than 50 px of vertical
            // drift.
            if (startX - endX < -100 && Math.abs(startY - endY) < 50) {
                return true
            }
        } else if (pageName.equals("activity_UserInfo")) {
            if (startX - endX < -100 && Math.abs(startY - endY) < 50) {
                return true
            }
        } else if (pageName.equals("mainActivity")) {
            // For example, startX 400 and endX 300 give 100 px of leftward travel, which is over
            // 75. With startY 200 and endY 260 the drift is 60 px, under 100, so the user page
            // opens.
            if (startX - endX > 75 && Math.abs(startY - endY) < 100 && Math.abs(startY - endY) > -100) {
                UserInfoActivity.start(context, HomeFragment.authorUid)
                return true
            }
        }
        return false
    }
}
