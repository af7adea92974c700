/*
 * Drives the app's custom views directly inside a Robolectric activity with native graphics. Each
 * test gives a view fixed bounds with layout, then feeds it synthetic MotionEvents, draws it into
 * a bitmap and reads pixels, or advances the main looper's clock, and checks the result against
 * traced numbers.
 */
package com.taltalix.youtime.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.taltalix.youtime.video.livelayout.bean.GiftBean;
import com.taltalix.youtime.video.livelayout.view.GiftItemLayout;
import com.taltalix.youtime.video.livelayout.view.GiftRootLayout;
import com.taltalix.youtime.viewmodel.CircleProgressBar;
import com.taltalix.youtime.viewmodel.LetterSlideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Both times are 0 and no meta keys are set; only action and position matter to the views
     * under test.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void letterSlideBarReportsTheLetterUnderTheFingerOncePerChange() {
        LetterSlideBar bar = new LetterSlideBar(activity, null);
        bar.setLetters(new ArrayList<>(Arrays.asList("A", "B", "C")));
        // With 3 letters in a 300 px tall bar, each letter gets a 100 px band: y 150 falls in band
        // 1 (B), 190 still in B, 290 in band 2 (C).
        bar.layout(0, 0, 30, 300);
        List<String> seen = new ArrayList<>();
        bar.setOnTouchLetterChangeListener(seen::add);
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 150));
        // The finger stays on B, so no second B is expected in the list: the listener fires only
        // when the letter changes.
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 190));
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 290));
        // A point above the bar is expected to give A, so a negative y must be clamped to the
        // first letter, not dropped.
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, -20));
        assertEquals(Arrays.asList("B", "C", "A"), seen);
    }

    @Test
    public void circleProgressBarSweepsClockwiseFromTwelveByPercent() {
        CircleProgressBar ring = new CircleProgressBar(activity);
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 100, 100);
        // At 50 percent, sweeping clockwise from twelve o'clock covers the right half of the ring,
        // from 12 down to 6.
        ring.setProgress(50, "50%");
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        // getPixel returns ARGB packed in an int: shifting by 16 and masking gives red, by 8 gives
        // green.
        int right = bitmap.getPixel(98, 50), left = bitmap.getPixel(1, 50);
        // The right-edge pixel lies on the swept arc and must be pure red with no green.
        assertEquals(0xFF, right >> 16 & 0xFF);
        assertEquals(0, right >> 8 & 0xFF);
        // The left-edge pixel lies outside the sweep, so it shows the unswept track; its green
        // channel may be off by up to 2.
        assertEquals(0xA5, left >> 8 & 0xFF, 2);
    }

    @Test
    public void giftRootLayoutShowsQueuedGiftsInFreeSlotsInOrder() {
        GiftRootLayout root = new GiftRootLayout(activity, null);
        // Two item slots, filled in the order they are added as children.
        GiftItemLayout first = new GiftItemLayout(activity, null), last = new GiftItemLayout(activity, null);
        root.addView(first);
        root.addView(last);
        activity.setContentView(root);
        GiftBean rose = gift("Rose"), kiss = gift("Kiss"), lion = gift("Lion");
        root.loadGift(rose);
        root.loadGift(kiss);
        // Both slots are busy by now, so the third gift has to wait in the queue.
        root.loadGift(lion);
        assertEquals(rose, first.getGift());
        assertEquals(kiss, last.getGift());
        // Moving the main looper's clock on by 3.1 s runs the delayed tasks: the first slot's gift
        // ends and it takes the queued lion, while the second slot finds the queue empty, so it is
        // cleared and hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(lion, first.getGift());
        assertNull(last.getGift());
        assertEquals(View.INVISIBLE, last.getVisibility());
    }

    private static GiftBean gift(String name) {
        GiftBean gift = new GiftBean();
        gift.setGiftName(name);
        return gift;
    }

    @Test
    public void verticalPagerTurnsAnUpwardDragIntoALeftwardOne() {
        VerticalViewPager1 pager = new VerticalViewPager1(activity, null);
        // Swapping maps each axis onto the other, scaled to its size: new x = 150 / 200 × 100 = 75
        // and new y = 10 / 100 × 200 = 20, so a drag up the y axis becomes a drag to the left.
        pager.layout(0, 0, 100, 200);
        MotionEvent event = pager.swapXY(touch(MotionEvent.ACTION_MOVE, 10, 150));
        assertEquals(75f, event.getX(), 0.01);
        assertEquals(20f, event.getY(), 0.01);
    }

    @Test
    public void blurAveragesNeighbours() {
        // A 3 × 1 black, white, black stripe gives a known average at each pixel.
        Bitmap stripe = Bitmap.createBitmap(new int[] {0xFF000000, 0xFFFFFFFF, 0xFF000000}, 3, 1, Bitmap.Config.ARGB_8888);
        // BitmapPoolAdapter keeps no bitmaps, so any bitmap the transformation asks the pool for
        // is created fresh.
        Bitmap blurred = new BlurTransformation(1, 1).transform(activity, com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(stripe, new BitmapPoolAdapter()), 3, 1).get();
        // The middle pixel averages all three: (0 + 255 + 0) / 3 = 85 = 0x55 on each channel.
        assertEquals(0xFF555555, blurred.getPixel(1, 0));
        // The edge pixel averages only itself and its one neighbour: (0 + 255) / 2 = 127 = 0x7F,
        // so there is no padding beyond the edge.
        assertEquals(0xFF7F7F7F, blurred.getPixel(0, 0));
    }
}
