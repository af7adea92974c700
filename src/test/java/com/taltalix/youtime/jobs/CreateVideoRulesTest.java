package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.ListView;

import android.view.View;

import com.taltalix.youtime.record.beans.MediaObject;
import com.taltalix.youtime.record.dialog.RecordOptionsDialog;
import com.taltalix.youtime.shortvideo.widget.CutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


/** The rules the create flow rests on: parts and their length, the countdown choices, the crop box. */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoRulesTest {

    @Test
    public void partsAddUpAndTheCountdownOffersOnlyLongerTotals() {
        MediaObject media = new MediaObject();
        media.buildMediaPart("a.mp4");
        SystemClock.sleep(3000);
        media.stopRecord(null, media);
        media.buildMediaPart("b.mp4");
        SystemClock.sleep(9000);
        media.stopRecord(null, media);
        assertEquals(12000, media.getDuration());
        media.removePart(media.getCurrentPart(), false);
        assertEquals(3000, media.getDuration());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] chosen = new String[1];
        new RecordOptionsDialog(activity).showCountDownDialog(activity.getResources(), 12, (duration, isReset) -> chosen[0] = duration + isReset);
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(3, choices.getCount());
        shadowOf(choices).performItemClick(0);
        assertEquals("15true", chosen[0]);
    }

    @Test
    public void cropBoxKeepsTheRatioInsideThePaddedArea() {
        CutView cut = new CutView(RuntimeEnvironment.getApplication());
        cut.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cut.setPaddings(10, 20, 10, 20);
        assertArrayEquals(new float[]{0, 0, 180, 360}, cut.getCutArr(), 0.5f);
        cut.setAspectRatio(1, 1);
        assertArrayEquals(new float[]{0, 0, 180, 180}, cut.getCutArr(), 0.5f);
        cut.setAspectRatio(1, 3);
        assertArrayEquals(new float[]{0, 0, 120, 360}, cut.getCutArr(), 0.5f);
    }
}
