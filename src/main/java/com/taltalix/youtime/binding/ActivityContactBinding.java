/*
 * Wraps the activity_contact layout. inflate creates the view tree and passes it to bind. bind
 * requires eleven views by id and then constructs the binding, or throws naming the first id it
 * cannot find. Only the root is kept: the required views are checked for presence, but the binding
 * exposes no field for any of them.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

@SuppressWarnings("ALL")
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * App and app are separate parameters; the constructor ignores every argument except rootView.
     */
    private ActivityContactBinding(@NonNull LinearLayout rootView,
                                   @NonNull Button App,
                                   @NonNull Button app,
                                   @NonNull Button facebookOpen,
                                   @NonNull Button gmail,
                                   @NonNull Button instagramOpen,
                                   @NonNull LinearLayout ivBack,
                                   @NonNull TextView tvTitle,
                                   @NonNull Button twitterOpen,
                                   @NonNull Button video,
                                   @NonNull Button youtube,
                                   @NonNull Button youtubeOpen) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so parent only supplies layout parameters. The
        // attachToParent branch adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            // R.id.App and R.id.app are distinct ids that differ only in case, so both must exist
            // in the layout. The local app2 holds the lower-case one.
            id = R.id.App;
            Button app = rootView.findViewById(id);
            if (app == null) {
                break missingId;
            }

            id = R.id.app;
            Button app2 = rootView.findViewById(id);
            if (app2 == null) {
                break missingId;
            }

            id = R.id.facebook_open;
            Button facebookOpen = rootView.findViewById(id);
            if (facebookOpen == null) {
                break missingId;
            }

            id = R.id.gmail;
            Button gmail = rootView.findViewById(id);
            if (gmail == null) {
                break missingId;
            }

            id = R.id.instagram_open;
            Button instagramOpen = rootView.findViewById(id);
            if (instagramOpen == null) {
                break missingId;
            }

            // iv_back is looked up as a LinearLayout, so the layout must declare it as one or the
            // assignment throws ClassCastException.
            id = R.id.iv_back;
            LinearLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // tv_title is required here as well, though like the buttons it is not kept after
            // construction.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.twitter_open;
            Button twitterOpen = rootView.findViewById(id);
            if (twitterOpen == null) {
                break missingId;
            }

            id = R.id.video;
            Button video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.youtube;
            Button youtube = rootView.findViewById(id);
            if (youtube == null) {
                break missingId;
            }

            id = R.id.youtube_open;
            Button youtubeOpen = rootView.findViewById(id);
            if (youtubeOpen == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with App first and then app. The root cast
            // assumes a LinearLayout root.
            return new ActivityContactBinding((LinearLayout) rootView, app, app2, facebookOpen, gmail, instagramOpen, ivBack, tvTitle, twitterOpen, video, youtube, youtubeOpen);
        }
        // id holds the id whose lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
