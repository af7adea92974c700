// Stand-in for the Facebook SDK's MessageDialog (Messenger sharing, not rebuilt here): see FacebookDialogBase.
package com.facebook.share.widget;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;

public class MessageDialog extends FacebookDialogBase<ShareLinkContent> {

    public MessageDialog(Activity activity) {
    }

    public MessageDialog(Fragment fragment) {
    }
}
