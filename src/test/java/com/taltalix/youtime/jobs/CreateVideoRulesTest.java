package com.taltalix.youtime.jobs;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import com.taltalix.youtime.shortvideo.widget.CutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The crop box of the cut screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoRulesTest {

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
