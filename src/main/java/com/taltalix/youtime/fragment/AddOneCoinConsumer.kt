/*
 * Ignores the emitted string; loads the stored user, adds one coin, saves it through AppUtils and
 * posts the updated user sticky on RxBus.
 */
package com.taltalix.youtime.fragment

import android.util.Log
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.RxBus
import io.reactivex.functions.Consumer

internal object AddOneCoinConsumer : Consumer<String> {

    override fun accept(str: String) {
        Log.i("addCoins", "addCoins: ")
        val user = AppUtils.getUserInfo()

        user.coin = user.coin+1
        AppUtils.setUserInfo(user)
        RxBus.getDefault().postSticky(user)
    }
}
