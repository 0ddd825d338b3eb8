// Stand-in for Play services' failure that the user can resolve: here, by opening the location
// settings for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;

public class ResolvableApiException extends Exception {
    public final Intent resolution;

    public ResolvableApiException(String message, Intent resolution) {
        super(message);
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        // Starts the intent directly, where Play services sends a PendingIntent's IntentSender.
        activity.startActivityForResult(resolution, requestCode);
    }
}
