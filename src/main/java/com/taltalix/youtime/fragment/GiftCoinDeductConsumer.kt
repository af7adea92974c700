/*
 * Once the gift call succeeds, its String result is ignored and the gift's coinsNum is taken from
 * the cached user info. The updated info is stored back and then posted as a sticky RxBus event.
 * For example, 100 coins and a 30-coin gift leave 70.
 */
package com.taltalix.youtime.fragment

import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.video.livelayout.bean.GiftBean

import io.reactivex.functions.Consumer

class GiftCoinDeductConsumer(private val bean: GiftBean) : Consumer<String> {
    override fun accept(t: String) {
        // 更新钱包
        val userInfo = AppUtils.getUserInfo()
        userInfo.coin = userInfo.coin - bean.coinsNum
        AppUtils.setUserInfo(userInfo)
        RxBus.getDefault().postSticky(userInfo)
    }
}
