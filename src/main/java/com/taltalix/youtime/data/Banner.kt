/*
 * Holds a banner's image, link and type, each null until set.
 */
package com.taltalix.youtime.data

import androidx.annotation.Keep

@Keep
class Banner {
    var image: String? = null;
    var link: String? = null;
    var type: String? = null
}
