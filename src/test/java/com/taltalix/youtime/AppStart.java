/*
 * Runs as one JUnit test against the server that WithStubServer starts. AppDriver.launch goes
 * through the splash screen, AppDriver.settle idles the main looper, and AppDriver.visibleTexts
 * walks the window's decor view; the screenshot step draws that same decor view.
 */
package com.taltalix.youtime;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): starts the stub server, launches the app from its launcher
 * activity, lets the main screen load and prints what it shows; -Dscreenshot=FILE.png saves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends WithStubServer {

    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.launch();
        // The settle time is read from the system property settle, in milliseconds, and is 4000
        // when unset; settle idles in 50 ms steps, so 4000 gives about 80 rounds.
        AppDriver.settle(Long.getLong("settle", 4000));
        View root = main.getWindow().getDecorView();
        System.out.println("== The app's screen (" + main.getClass().getSimpleName() + ", server " + server.baseUrl() + ")");
        for (String text : AppDriver.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null && !screenshot.isEmpty()) {
            // The bitmap takes the decor view's laid-out size, and the class's NATIVE graphics
            // mode lets root.draw paint real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(screenshot)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Saved " + screenshot);
        }
    }
}
