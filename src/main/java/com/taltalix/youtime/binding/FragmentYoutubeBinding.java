/*
 * Wraps the fragment_youtube layout. inflate builds the views and calls bind. bind looks up an
 * image, a LinearLayout row and a RecyclerView by id, in that order, and returns a binding
 * exposing all three, or throws naming the first id it cannot find.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

@SuppressWarnings("ALL")
public final class FragmentYoutubeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivYtb;

    @NonNull
    public final LinearLayout llYtbButton;

    @NonNull
    public final RecyclerView ytbVideo;

    private FragmentYoutubeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYtb,
                                   @NonNull LinearLayout llYtbButton,
                                   @NonNull RecyclerView ytbVideo) {
        this.rootView = rootView;
        this.ivYtb = ivYtb;
        this.llYtbButton = llYtbButton;
        this.ytbVideo = ytbVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached at inflation, so parent only supplies layout parameters;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYoutubeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.iv_ytb;
            ImageView ivYtb = rootView.findViewById(id);
            if (ivYtb == null) {
                break missingId;
            }

            // ll_ytb_button is a LinearLayout rather than a Button, so the layout must declare it
            // that way or the assignment throws ClassCastException.
            id = R.id.ll_ytb_button;
            LinearLayout llYtbButton = rootView.findViewById(id);
            if (llYtbButton == null) {
                break missingId;
            }

            id = R.id.ytb_video;
            RecyclerView ytbVideo = rootView.findViewById(id);
            if (ytbVideo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws if fragment_youtube has another root
            // type.
            return new FragmentYoutubeBinding((LinearLayout) rootView, ivYtb, llYtbButton,
                    ytbVideo);
        }
        // id holds the last id tried, which is the one not found, and its resource name completes
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
