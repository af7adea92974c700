/*
 * Wraps the activity_splash layout. inflate creates the view tree and calls bind. bind requires
 * two images and a versions text by id before building the binding, or throws naming the first one
 * it cannot find. Only the two images are exposed as fields.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

@SuppressWarnings("ALL")
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAboutLogo;

    @NonNull
    public final ImageView imgLogo;

    /**
     * versions is accepted but not stored.
     */
    private ActivitySplashBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView imgAboutLogo, @NonNull ImageView imgLogo,
                                  @NonNull TextView versions) {
        this.rootView = rootView;
        this.imgAboutLogo = imgAboutLogo;
        this.imgLogo = imgLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so parent only lends layout parameters; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.img_about_logo;
            ImageView imgAboutLogo = rootView.findViewById(id);
            if (imgAboutLogo == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            // versions must exist for bind to succeed, even though the binding keeps no reference
            // to it.
            id = R.id.versions;
            TextView versions = rootView.findViewById(id);
            if (versions == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws if the layout's root is of another
            // type.
            return new ActivitySplashBinding((LinearLayout) rootView, imgAboutLogo, imgLogo,
                    versions);
        }
        // id holds the id whose lookup just failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
