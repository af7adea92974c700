/*
 * Wraps the activity_country layout, a list with a letter slide bar. inflate builds the views and
 * calls bind. bind finds the image, the RecyclerView and the LetterSlideBar by id and returns a
 * binding holding them, or throws naming the first id it cannot find.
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

import com.taltalix.youtime.viewmodel.LetterSlideBar;
import com.youtime.youtime.R;

@SuppressWarnings("ALL")
public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCom;

    /**
     * The field is named Rv with a capital R, while the parameter and the id are rv.
     */
    @NonNull
    public final RecyclerView Rv;

    @NonNull
    public final LetterSlideBar slideBar;

    private ActivityCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCom,
                                   @NonNull RecyclerView rv, @NonNull LetterSlideBar slideBar) {
        this.rootView = rootView;
        this.ivCom = ivCom;
        this.Rv = rv;
        this.slideBar = slideBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. With attachToParent true, parent must be
        // non-null because the root is added to it directly.
        View root = inflater.inflate(R.layout.activity_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.iv_com;
            ImageView ivCom = rootView.findViewById(id);
            if (ivCom == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.slideBar;
            // slideBar must resolve to a LetterSlideBar, or the assignment throws
            // ClassCastException.
            LetterSlideBar slideBar = rootView.findViewById(id);
            if (slideBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new ActivityCountryBinding((LinearLayout) rootView, ivCom, rv, slideBar);
        }
        // id is the last id tried, which is the one not found, and its resource name is put into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
