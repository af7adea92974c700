/*
 * Keeps the loaded video list and the pager index for its owner. When the ViewModel is cleared, it
 * drops the list and posts index 0.
 */
package com.taltalix.youtime.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taltalix.youtime.data.VideoInfo

class VideoListViewModel: ViewModel() {

    var videos: ArrayList<VideoInfo>? = null
    val pagerIndexLiveData = MutableLiveData<Int>()

    override fun onCleared() {
        videos = null
        pagerIndexLiveData.postValue(0)
    }
}
