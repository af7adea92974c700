// Stand-in for the Facebook SDK's ShareDialog (sharing service, not rebuilt here): see FacebookDialogBase.
package com.facebook.share.widget;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog extends FacebookDialogBase<ShareLinkContent> {

    public ShareDialog(Activity activity) {
    }

    public ShareDialog(Fragment fragment) {
    }
}
