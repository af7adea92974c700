// Stand-in for the bokecc camera-filter SDK's LocalVideoFilter (a vendor AAR that no registry serves):
// only the member the app calls. The real SDK loads its GL filters here; this one only records the context.
package com.bokecc.camerafilter;

import android.content.Context;

public class LocalVideoFilter {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
