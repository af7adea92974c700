/*
 * Stores and reads single app settings in private SharedPreferences files through static save/get
 * pairs in a companion object. Each method looks up its named preferences file through
 * MyApplication.appContext on every call, so that context must be set before any use. Savers write
 * one key and call commit, which writes synchronously and returns whether the write succeeded.
 * Getters return the stored value, or a default of 0 or false when the key was never written.
 * Several differently named pairs point at the same file and key, so a value saved through one
 * pair is read back through the other.
 */
package com.taltalix.youtime.utils

import android.content.Context
import android.content.SharedPreferences

import com.taltalix.youtime.MyApplication

/**
 * Holds no state itself: all data lives in the preference files, so nothing is cached between
 * calls and every getter sees the latest committed value.
 */
class SharedParametersUtils {
    companion object {

        /**
         * The Play and Feed ge values share file geData and key ge, so savaPlayGeData(3) followed
         * by getFeedGeData() returns 3.
         */
        fun savaPlayGeData(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("geData", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("ge", value)
            return editor.commit()
        }
        /**
         * Returns 0 both when nothing was saved and when 0 was saved, so callers cannot tell the
         * two cases apart.
         */
        fun getPlayGeData(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("geData", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("ge", 0)
        }

        /**
         * Shares file feedFrequency and key frequency with savaFeedFrequency and getFeedFrequency.
         */
        fun savaPlayFrequency(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedFrequency", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("frequency", value)
            return editor.commit()
        }
        fun getPlayFrequency(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedFrequency", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("frequency", 0)
        }

        /**
         * Shares file feedTime and key time with the Feed time pair.
         */
        fun savaPlayTime(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedTime", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("time", value)
            return editor.commit()
        }
        fun getPlayTime(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedTime", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("time", 0)
        }

        /**
         * Writes the same geData/ge entry as savaPlayGeData, so whichever of the two is called
         * last wins.
         */
        fun savaFeedGeData(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("geData", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("ge", value)
            return editor.commit()
        }
        fun getFeedGeData(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("geData", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("ge", 0)
        }

        /**
         * Overwrites whatever savaPlayFrequency stored, since both use the same file and key.
         */
        fun savaFeedFrequency(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedFrequency", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("frequency", value)
            return editor.commit()
        }
        fun getFeedFrequency(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedFrequency", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("frequency", 0)
        }

        /**
         * Uses the same storage as savaPlayTime, so writing here changes what getPlayTime returns
         * as well.
         */
        fun savaFeedTime(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedTime", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("time", value)
            return editor.commit()
        }
        fun getFeedTime(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedTime", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("time", 0)
        }

        /**
         * Kept in its own file, YeData, under key ye, so it collides with no other pair.
         */
        fun savaYeData(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("YeData", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("ye", value)
            return editor.commit()
        }

        /**
         * The nullable return type never holds null here, because getInt yields a primitive and
         * falls back to 0.
         */
        fun getYeData(): Int? {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("YeData", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("ye", 0)
        }

        /**
         * Stores a pager index in file PagerData; getPagerData returns 0 until one has been saved.
         */
        fun savaPagerData(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("PagerData", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("pager", value)
            return editor.commit()
        }

        fun getPagerData(): Int? {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("PagerData", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("pager", 0)
        }


        /**
         * The Me play and Me feed pairs share feedMeFrequency and feedMeTime, so each Me play
         * value is also its Me feed value.
         */
        fun savaMePlayFrequency(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeFrequency", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("frequency", value)
            return editor.commit()
        }
        fun getMePlayFrequency(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeFrequency", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("frequency", 0)
        }

        fun savaMePlayTime(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeTime", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("time", value)
            return editor.commit()
        }
        fun getMePlayTime(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeTime", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("time", 0)
        }



        // time
        fun savaTimeData(value: Int): Boolean {
            // Uses key ge like the geData pairs, but in the separate TimeData file, so the two
            // never overwrite each other.
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("TimeData", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("ge", value)
            return editor.commit()
        }

        fun getTimeData(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("TimeData", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("ge", 0)
        }

        /**
         * Writes the same entry as savaMePlayFrequency.
         */
        fun savaMeFeedFrequency(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeFrequency", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("frequency", value)
            return editor.commit()
        }

        fun getMeFeedFrequency(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeFrequency", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("frequency", 0)
        }

        /**
         * Writes the same entry as savaMePlayTime.
         */
        fun savaMeFeedTime(value: Int): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeTime", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("time", value)
            return editor.commit()
        }

        fun getMeFeedTime(): Int {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("feedMeTime", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("time", 0)
        }

        /**
         * File time and key time hold a long written with putLong, so the entry must be read with
         * getLong, as getTime does; reading it with getInt would throw ClassCastException.
         */
        fun savaTime(time: Long): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("time", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong("time", time)
            return editor.commit()
        }

        /**
         * Returns 0 when no time has been saved and never returns null.
         */
        fun getTime(): Long? {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("time", Context.MODE_PRIVATE)
            return sharedPreferences.getLong("time", 0)
        }

        //签到
        fun savasign_day(days: Int): Boolean {
            // The day count and the signed-in flag live in two separate files, sign_day and
            // sign_in. Each is committed on its own, so one write can succeed while the other
            // fails.
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("sign_day", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("sign_day", days)
            return editor.commit()
        }
        fun savasign_in(signedIn: Boolean): Boolean {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("sign_in", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("sign_in", signedIn)
            return editor.commit()
        }
        /**
         * Defaults to 0 days before the first save.
         */
        fun getsign_day(): Int? {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("sign_day", Context.MODE_PRIVATE)
            return sharedPreferences.getInt("sign_day", 0)
        }
        /**
         * Defaults to false until savasign_in(true) has been committed.
         */
        fun getsign_in(): Boolean? {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("sign_in", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("sign_in", false)
        }
        //判斷是否登陸
        fun savalogin(loggedIn: Boolean): Boolean {
            // Login state lives in file login under key login, and getYelogin reads the same
            // entry.
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("login", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("login", loggedIn)
            return editor.commit()
        }

        /**
         * Returns false when no login state has ever been saved.
         */
        fun getYelogin(): Boolean? {
            val sharedPreferences = MyApplication.appContext.getSharedPreferences("login", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("login", false)
        }
    }
}
