// Stand-in for the bokecc camera-filter SDK's PreviewRecorder (a vendor AAR that no registry serves): the SDK's
// camera recorder, which can't run here, so it never records and holds no pieces.
package com.bokecc.camerafilter.camera.recordervideo;

import java.util.ArrayList;
import java.util.List;

public final class PreviewRecorder {

    private static final PreviewRecorder INSTANCE = new PreviewRecorder();

    private final List<RecordItem> subVideos = new ArrayList<>();

    public static PreviewRecorder getInstance() {
        return INSTANCE;
    }

    public List<RecordItem> getAllSubVideo() {
        return subVideos;
    }

    public boolean isRecording() {
        return false;
    }

    /** Milliseconds recorded so far. */
    public int getDuration() {
        int duration = 0;
        for (RecordItem item : subVideos) {
            duration += item.getDuration();
        }
        return duration;
    }
}
