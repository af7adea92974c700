/*
 * Exercises the video creation rules under Robolectric, from the media model alone up to the
 * recorder screen. The first test adds timed parts to a MediaObject and then reads the countdown
 * dialog's choices. The second drives RecorderActivity with the tap, pause and recordPart helpers.
 * Those helpers mix two clocks: looper idling moves simulated time, while pause sleeps in real
 * time to get past the recorder's tap filter. The last test measures a CutView and checks the crop
 * box it derives for several aspect ratios.
 */
package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import android.view.View;

import com.taltalix.youtime.record.RecorderActivity;
import com.taltalix.youtime.record.VideoPlayerActivity2;
import com.taltalix.youtime.record.beans.MediaObject;
import com.taltalix.youtime.record.dialog.RecordOptionsDialog;
import com.taltalix.youtime.shortvideo.widget.CutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import com.youtime.youtime.R;

import java.time.Duration;


/** The rules the create flow rests on: parts and their length, the countdown choices, the crop box. */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoRulesTest {

    @Test
    public void partsAddUpAndTheCountdownOffersOnlyLongerTotals() {
        // Under Robolectric, SystemClock.sleep moves the simulated clock forward, so each part
        // gets an exact length: 3000 ms for the first and 9000 ms for the second.
        MediaObject media = new MediaObject();
        media.buildMediaPart("a.mp4");
        SystemClock.sleep(3000);
        media.stopRecord(null, media);
        media.buildMediaPart("b.mp4");
        SystemClock.sleep(9000);
        media.stopRecord(null, media);
        // The parts add up: 3000 + 9000 = 12000 ms.
        assertEquals(12000, media.getDuration());
        // The current part is the one built last, so removing it takes away its 9000 ms and leaves
        // 3000.
        media.removePart(media.getCurrentPart(), false);
        assertEquals(3000, media.getDuration());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] chosen = new String[1];
        // The dialog is given a total of 12. The callback joins the chosen duration and the reset
        // flag into one string so a single assertion can check both.
        new RecordOptionsDialog(activity).showCountDownDialog(activity.getResources(), 12, (duration, isReset) -> chosen[0] = duration + isReset);
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // With a total of 12 the list offers three entries, and the first one reports 15 with the
        // reset flag set, which gives "15true".
        assertEquals(3, choices.getCount());
        shadowOf(choices).performItemClick(0);
        assertEquals("15true", chosen[0]);
    }

    /** A finger's tap on the view: down, up, then the click it posts. */
    private static void tap(View view) {
        // Both events share one timestamp and the point (1,1), so the view treats them as a single
        // short press inside its bounds.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click that follows ACTION_UP is posted to the main looper, so the listeners run only
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the recorder's 500 ms tap filter (wall-clock time). */
    private static void pause() throws InterruptedException {
        Thread.sleep(550);
    }

    /**
     * Records one part: a tap starts it, the looper runs for the given seconds, and a second tap
     * stops it. The 300 ms idle lets the stop complete, and each pause keeps the next tap from
     * being filtered.
     */
    private static void recordPart(View record, int seconds) throws InterruptedException {
        tap(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        pause();
        tap(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pause();
    }

    @Test
    public void deleteTakesTwoSeparateTapsAndFinishWaitsForFiveSeconds() throws InterruptedException {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // Reads the recorder's private media model so the test can count parts directly.
        MediaObject media = ReflectionHelpers.getField(recorder, "mediaObject");
        View record = recorder.findViewById(R.id.custom_record_image_view);
        View finish = recorder.findViewById(R.id.video_record_finish_iv);
        View delete = recorder.findViewById(R.id.index_delete);
        // Only 3 s is recorded, which is below the five-second minimum that the following finish
        // tap checks.
        recordPart(record, 3);
        tap(finish);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull("finish is off below five seconds", shadowOf(recorder).getNextStartedActivity());
        // A second 3 s part makes 6 s in total, enough to finish if nothing is removed.
        recordPart(record, 3);

        // These two delete taps come within 500 ms of each other. The second one is filtered out,
        // so the last part is only marked and both parts remain.
        tap(delete);
        tap(delete);
        assertEquals(2, media.getMediaParts().size());
        assertTrue("the first tap marks the last part", media.getCurrentPart().remove);
        // Once the filter window has passed, the next delete tap removes the marked part, which
        // leaves 3 s.
        pause();
        tap(delete);
        assertEquals(1, media.getMediaParts().size());
        assertFalse(media.getCurrentPart().remove);
        pause();
        tap(finish);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull("finish is off again after the removal", shadowOf(recorder).getNextStartedActivity());

        // Adding 2 s brings the total back to 3 + 2 = 5 s, which is enough for finish to open the
        // player.
        recordPart(record, 2);
        tap(finish);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(VideoPlayerActivity2.class.getName(), shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropBoxKeepsTheRatioInsideThePaddedArea() {
        CutView cut = new CutView(RuntimeEnvironment.getApplication());
        // The view measures 200 by 400. The paddings then leave an area 180 wide (200 − 10 − 10)
        // and 360 high (400 − 20 − 20).
        cut.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cut.setPaddings(10, 20, 10, 20);
        // With no ratio set, the box fills the whole padded area. The comparisons allow 0.5 px of
        // tolerance.
        assertArrayEquals(new float[]{0, 0, 180, 360}, cut.getCutArr(), 0.5f);
        cut.setAspectRatio(1, 1);
        // At 1:1 the width is the limit, so the box is 180 by 180.
        assertArrayEquals(new float[]{0, 0, 180, 180}, cut.getCutArr(), 0.5f);
        cut.setAspectRatio(1, 3);
        // At 1:3 the height is the limit: 360 high and 360 / 3 = 120 wide.
        assertArrayEquals(new float[]{0, 0, 120, 360}, cut.getCutArr(), 0.5f);
    }
}
