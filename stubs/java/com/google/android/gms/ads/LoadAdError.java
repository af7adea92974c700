// Stand-in for Google Mobile Ads' LoadAdError (an ad service that can't run here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
