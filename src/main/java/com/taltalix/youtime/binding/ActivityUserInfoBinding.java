/*
 * Wraps the activity_user_info layout, whose root FrameLayout serves as the container. inflate
 * builds the view and passes it to bind. bind checks the view is non-null and returns a binding in
 * which root and container are the same object.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

import java.util.Objects;

@SuppressWarnings("ALL")
public final class ActivityUserInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivityUserInfoBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching by hand needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so a null root is the only failure checked. A root of
        // another type fails in the cast instead.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the container.
        FrameLayout container = (FrameLayout) rootView;

        // rootView and container refer to the same FrameLayout.
        return new ActivityUserInfoBinding((FrameLayout) rootView, container);
    }
}
