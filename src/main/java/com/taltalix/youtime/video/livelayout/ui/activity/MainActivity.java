/*
 * Hosts the live layout screen. It inflates a layout holding the flmain container, places a
 * LayerFragment inside it, and then shows MainDialogFragment on top, handing it that container.
 */
package com.taltalix.youtime.video.livelayout.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltalix.youtime.video.livelayout.ui.fragment.LayerFragment;
import com.taltalix.youtime.video.livelayout.ui.fragment.MainDialogFragment;
import com.youtime.youtime.R;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        // Looked up here because the dialog fragment below takes this container view directly.
        FrameLayout flmain = findViewById(R.id.flmain);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier LayerFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            LayerFragment fragment = new LayerFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.flmain, fragment);
            transaction.commit();
        }

        MainDialogFragment dialogFragment = new MainDialogFragment(flmain);
        dialogFragment.show(getSupportFragmentManager(), "MainDialogFragment");


    }
}
