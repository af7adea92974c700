/*
 * Shows a static loading layout. It inflates fragment_loading against the container to get layout
 * parameters but does not attach it, leaving insertion to the fragment manager.
 */
package com.taltalix.youtime.video.livelayout.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.youtime.youtime.R;

public class LoadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }
}
