// Stand-in for Google Mobile Ads' InitializationStatus (an ad service that can't run here): the app only receives it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
