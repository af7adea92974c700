package com.taltalix.youtime.video.livelayout.ui.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

/**
 * The live-layout demo's dialog over its container (nothing shows the demo).
 */
public class MainDialogFragment extends DialogFragment {
    private final FrameLayout container;

    public MainDialogFragment(FrameLayout container) {
        this.container = container;
    }
}
