/*
 * Opens the user info screen for the author's uid on click, using the VideoFragment's context,
 * which must still be attached.
 */
package com.taltalix.youtime.fragment

import android.view.View

import com.taltalix.youtime.activity.UserInfoActivity
import com.taltalix.youtime.data.Author

class AuthorClickListener(private val author: Author, private val fragment: VideoFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UserInfoActivity.start(fragment.requireContext(), author.uid)
    }
}
