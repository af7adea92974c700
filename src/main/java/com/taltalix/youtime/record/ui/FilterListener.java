package com.taltalix.youtime.record.ui;

import com.taltalix.youtime.record.other.MagicFilterType;

/**
 * Callbacks of the camera's colour filter.
 */
public class FilterListener {

    public interface OnFilterChangeListener {
        void onFilterChanged(MagicFilterType filterType);
    }
}
