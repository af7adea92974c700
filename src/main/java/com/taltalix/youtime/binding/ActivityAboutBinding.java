/*
 * Turns the activity_about layout into typed view references. inflate builds the view tree and
 * hands it to bind. bind checks each required id and either constructs the binding or throws,
 * naming the first id it cannot find.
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
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboutBack;

    @NonNull
    public final ImageView imgAboutLogo;

    @NonNull
    public final TextView versions;

    /**
     * tvTitle is accepted but not kept; only the back row, the logo and the versions text are
     * exposed as fields.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutBack,
                                 @NonNull ImageView imgAboutLogo, @NonNull TextView tvTitle,
                                 @NonNull TextView versions) {
        this.rootView = rootView;
        this.aboutBack = aboutBack;
        this.imgAboutLogo = imgAboutLogo;
        this.versions = versions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters. When
        // attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.about_back;
            LinearLayout aboutBack = rootView.findViewById(id);
            if (aboutBack == null) {
                break missingId;
            }

            id = R.id.img_about_logo;
            ImageView imgAboutLogo = rootView.findViewById(id);
            if (imgAboutLogo == null) {
                break missingId;
            }

            // tv_title must exist for bind to succeed, even though no field holds it.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.versions;
            TextView versions = rootView.findViewById(id);
            if (versions == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityAboutBinding((LinearLayout) rootView, aboutBack, imgAboutLogo,
                    tvTitle, versions);
        }
        // id still holds the last id tried, which is the one not found, so its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
