// Stand-in for the bokecc camera-filter SDK's CameraParam (a vendor AAR that no registry serves): the shared
// camera settings the app writes its beauty levels into; no filter reads them here.
package com.bokecc.camerafilter.camera.engine;

public final class CameraParam {

    private static final CameraParam INSTANCE = new CameraParam();

    public final Beauty beauty = new Beauty();

    public static CameraParam getInstance() {
        return INSTANCE;
    }

    public static class Beauty {
        public float beautyIntensity;
        public float complexionIntensity;
    }
}
