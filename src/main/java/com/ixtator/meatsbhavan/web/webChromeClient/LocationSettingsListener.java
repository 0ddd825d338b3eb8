/*
 * Finishes a location settings check that was started together with a timeout posted on
 * timeoutHandler. onComplete first cancels that timeout and then acts on the result. Success runs
 * a new SdkTaskRunnable of kind 1, and a resolvable failure opens the system resolution dialog
 * with REQUEST_FOR_GPS. Any other failure answers the page's pending geolocation request, stored
 * in MainActivity's static fields, with false.
 */
package com.ixtator.meatsbhavan.web.webChromeClient;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;

/**
 * Answers the page once the location settings check is done, and stops its timeout.
 */
public final class LocationSettingsListener implements com.google.android.gms.tasks.OnCompleteListener<Object> {
    public final int kind;

    public final GeolocationChromeClient client;
    public final Handler timeoutHandler;
    public final SdkTaskRunnable timeoutRunnable;

    public LocationSettingsListener(GeolocationChromeClient client, Handler timeoutHandler, SdkTaskRunnable timeoutRunnable, int kind) {
        this.kind = kind;
        this.client = client;
        this.timeoutHandler = timeoutHandler;
        this.timeoutRunnable = timeoutRunnable;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Removing the callback first keeps the timeout from firing after this answer.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        if (task.isSuccessful()) {
            Log.d("GeolocationChromeClient", "Location settings satisfied");
            new SdkTaskRunnable(1).run();
        } else if (task.getException() instanceof ResolvableApiException) {
            Log.d("GeolocationChromeClient", "Location settings not satisfied, asking the user");
            ((ResolvableApiException) task.getException()).startResolutionForResult(client.activity, Constant.REQUEST_FOR_GPS);
        } else if (MainActivity.geoCallback != null && MainActivity.geoOrigin != null) {
            // If either static is null, nothing answers the page on this path.
            MainActivity.geoCallback.invoke(MainActivity.geoOrigin, false, false);
        }
    }
}
