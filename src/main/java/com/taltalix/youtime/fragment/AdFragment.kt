package com.taltalix.youtime.fragment

/**
 * Whether the app is in front: AdAdapter clears it when it leaves the app for an ad's link.
 */
object AdFragment {
    var isForeground = true
}
