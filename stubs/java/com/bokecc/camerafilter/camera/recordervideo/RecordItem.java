// Stand-in for the bokecc camera-filter SDK's RecordItem (a vendor AAR that no registry serves): one recorded
// piece of a video, in milliseconds.
package com.bokecc.camerafilter.camera.recordervideo;

public class RecordItem {

    public int duration;
    public boolean remove;

    public int getDuration() {
        return duration;
    }
}
