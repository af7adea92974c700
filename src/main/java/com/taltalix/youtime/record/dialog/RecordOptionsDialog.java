package com.taltalix.youtime.record.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorder's option lists: the beauty level, and the countdown that records until a chosen
 * total length.
 */
public class RecordOptionsDialog {

    /** Levels offered by showBeautyDialog: 0 is off. */
    public static final int MAX_BEAUTY = 5;

    public interface BeautyCallback {
        /** The chosen level, or the given one when the list was closed without a choice. */
        void onBeautySelected(int beauty);
    }

    public interface DurationCallback {
        /**
         * isReset is true with the chosen total length in seconds, false when the list was
         * closed without a choice.
         */
        void onSelected(String duration, boolean isReset);
    }

    private final Activity activity;

    public RecordOptionsDialog(Activity activity) {
        this.activity = activity;
    }

    public void showBeautyDialog(int beauty, BeautyCallback callback) {
        String[] levels = new String[MAX_BEAUTY + 1];
        for (int i = 0; i <= MAX_BEAUTY; i++) {
            levels[i] = String.valueOf(i);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.beauty)
                .setSingleChoiceItems(levels, beauty, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onBeautySelected(which);
                })
                .setOnCancelListener(dialog -> callback.onBeautySelected(beauty))
                .show();
    }

    /**
     * Offers the total lengths (count_down_seconds) longer than the recordedSec already recorded.
     */
    public void showCountDownDialog(Resources resources, int recordedSec, DurationCallback callback) {
        List<String> choices = new ArrayList<>();
        for (String seconds : resources.getStringArray(R.array.count_down_seconds)) {
            if (Integer.parseInt(seconds) > recordedSec) {
                choices.add(seconds);
            }
        }
        String[] items = choices.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(resources.getString(R.string.count_down))
                .setItems(items, (dialog, which) -> callback.onSelected(items[which], true))
                .setOnCancelListener(dialog -> callback.onSelected(String.valueOf(recordedSec), false))
                .show();
    }
}
