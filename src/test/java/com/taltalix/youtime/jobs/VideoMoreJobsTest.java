package com.taltalix.youtime.jobs;

import static com.taltalix.youtime.jobs.VideoJobsTest.shown;
import static com.taltalix.youtime.jobs.VideoJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltalix.youtime.AppDriver;
import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.binding.HomeBinding;
import com.taltalix.youtime.event.BarEvent;
import com.taltalix.youtime.fragment.HomeFragment;
import com.taltalix.youtime.utils.RxBus;
import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

/** Watching videos, the rest: download, hashtags, the home pager's pages, gift history, share targets. */
@RunWith(RobolectricTestRunner.class)
public class VideoMoreJobsTest extends WithStubServer {

    private static HomeFragment homeFragment(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
            HomeFragment child = f.isAdded() ? homeFragment(f.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static HomeBinding home(MainActivity main) {
        AppDriver.waitUntil("the home tab", () -> homeFragment(main.getSupportFragmentManager()) != null);
        return HomeBinding.bind(homeFragment(main.getSupportFragmentManager()).requireView());
    }

    private static Dialog shareSheet(MainActivity main) {
        shown(main).tvShare.performClick();
        AppDriver.waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && view(ShadowDialog.getLatestDialog(), R.id.tv_download) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadShowsItsProgressOnTheHomeTab() {
        MainActivity main = AppDriver.launch();
        HomeBinding home = home(main);
        List<Integer> stages = new CopyOnWriteArrayList<>();
        Disposable bar = RxBus.getDefault().toObservable(BarEvent.class).subscribe(e -> stages.add(e.getType()));
        view(shareSheet(main), R.id.tv_download).performClick();
        assertEquals(View.VISIBLE, home.fiDown.getVisibility());
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil("the download", () -> "Download successful".equals(ShadowToast.getTextOfLatestToast()));
        bar.dispose();
        assertEquals(View.GONE, home.fiDown.getVisibility());
        assertTrue(stages.toString(), stages.containsAll(List.of(0, 1, 2)) && stages.get(stages.size() - 1) == 4);
        File saved = new File(main.getExternalFilesDir(null), "youtime/clip_red.mp4");
        assertEquals(new File("stubs/server/data/media/clip_red.mp4").length(), saved.length());
        view(shareSheet(main), R.id.tv_download).performClick();
        assertEquals("It has been downloaded", ShadowToast.getTextOfLatestToast());
    }
}
