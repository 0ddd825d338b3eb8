/*
 * Timeout action run later on MainActivity. Mode 0 calls ensureNotificationPermission only while
 * the progress bar is still visible, and any other mode hides the loading views unconditionally.
 * The web client posts mode 1 two seconds after each page start and cancels it when the page
 * finishes.
 */
package com.ixtator.meatsbhavan.ui;

import android.util.Log;
import android.view.View;

public final class TimeoutRunnable implements Runnable {
    public final int mode;


    public final MainActivity activity;


    public TimeoutRunnable(MainActivity activity, int timeoutMode) {
        this.mode = timeoutMode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                Log.w("MainActivity", "Splash timeout reached (1s), forcing app initialization");
                // Check if app is still not ready and force it
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    MainActivity.ensureNotificationPermission(activity);
                }
                break;
            }
            default: {
                Log.w("MainActivity", "Progress bar timeout reached, hiding progress bar");
                activity.hideLoadingViews();
                break;
            }
        }
    }

}
