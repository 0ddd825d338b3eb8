/*
 * Carries out one reaction on MainActivity, chosen by kind when run: a toast, a reload with basic
 * WebView settings, or a fresh geolocation request from the page.
 */
package com.ixtator.meatsbhavan.ui;

import android.util.Log;
import android.webkit.WebSettings;
import android.widget.Toast;

/**
 * kind 0 tells of no network, 1 of a server error, 3 of a failed lookup; 2 reloads the page with
 * basic settings, and 4 makes the page ask for the position again.
 */
public final class GeolocationRunnable implements Runnable {
    public final int kind;

    public final MainActivity activity;

    public GeolocationRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Call run on the main thread, since it shows toasts and touches the WebView.
        switch (this.kind) {
            case 0:
                Toast.makeText(activity, "No internet connection. Please check your network.", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(activity, "Server error. Please try again later.", Toast.LENGTH_LONG).show();
                break;
            case 2:
                // Running before the WebView exists does nothing, here and in the default branch.
                if (activity.webView != null) {
                    Log.d("MainActivity", "Reloading with basic settings");
                    WebSettings settings = activity.webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    // LOAD_DEFAULT uses cached content only as its HTTP headers allow. These
                    // settings remain for later loads, not just this reload.
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    activity.webView.reload();
                }
                break;
            case 3:
                Toast.makeText(activity, "Could not reach the store. Please try again.", Toast.LENGTH_LONG).show();
                break;
            // The default branch serves kind 4 and any other unlisted value.
            default:
                if (activity.webView != null) {
                    activity.webView.evaluateJavascript(
                            "navigator.geolocation.getCurrentPosition(function(p){}, function(e){});", null);
                }
                break;
        }
    }
}
