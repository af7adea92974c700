/*
 * Handles a successful avatar upload. It writes the returned link into the stored user info and
 * saves it back, then has Glide preload that image into its disk cache of source data.
 */
package com.taltalix.youtime.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.data.avatarInfo
import com.taltalix.youtime.utils.AppUtils

import io.reactivex.functions.Consumer

object AvatarUploadSuccessConsumer : Consumer<avatarInfo> {
    override fun accept(avatarUpload: avatarInfo) {
        val userInfo = AppUtils.getUserInfo()
        userInfo.avatar = avatarUpload.link
        AppUtils.setUserInfo(userInfo)
        Glide.with(MyApplication.appContext).load(avatarUpload.link).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
    }
}
