/*
 * Wraps the fragment_video_list layout, a FrameLayout holding a back image and a
 * VerticalViewPager. inflate creates the views and passes them to bind. bind requires both ids and
 * builds the binding, or throws naming the first id it cannot find.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.widget.VerticalViewPager;
import com.youtime.youtime.R;

@SuppressWarnings("ALL")
public final class FragmentVideoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * view_pager must be declared as a VerticalViewPager in the layout, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final VerticalViewPager viewPager;

    private FragmentVideoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
                                     @NonNull VerticalViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only. attachToParent true requires a non-null parent,
        // since the root is added by hand.
        View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.view_pager;
            VerticalViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires fragment_video_list's root to be a FrameLayout.
            return new FragmentVideoListBinding((FrameLayout) rootView, ivBack, viewPager);
        }
        // id still holds the id that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
