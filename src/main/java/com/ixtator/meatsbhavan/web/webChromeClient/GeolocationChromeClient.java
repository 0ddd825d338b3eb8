/*
 * Answers WebView geolocation prompts. Only an origin whose scheme, host and port match
 * Constant.BASE_URL can be granted. The origin and callback are kept in MainActivity's static
 * geoOrigin and geoCallback so that steps after a runtime permission request, including the
 * fallback in enableLocationServices, can still answer the prompt. When the permission is held but
 * both the GPS and network providers are off, enableLocationServices submits a location-settings
 * check through Play services, with a 15-second main-looper timeout and a completion listener.
 * onProgressChanged separately turns pull-to-refresh on or off by URL.
 */
package com.ixtator.meatsbhavan.web.webChromeClient;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;
import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.internal.l;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class GeolocationChromeClient extends WebChromeClient {
    private static final String TAG = "GeolocationChromeClient";

    /**
     * activity, webView and swipeRefreshLayout are dereferenced without null checks, so the owner
     * must assign them before the WebView raises any callback.
     */
    public MainActivity activity;
    public LocationManager locationManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        Log.d(TAG, "onGeolocationPermissionsShowPrompt called for origin: " + origin);

        // A non-matching origin is refused at once with retain set to false, so the page can ask
        // again later.
        if (!isAppOrigin(origin)) {
            Log.d(TAG, "Geolocation not granted for origin: " + origin);
            callback.invoke(origin, false, false);
            return;
        }

        // Stored before any branch runs, so every path below can reach this prompt's callback
        // through MainActivity.
        MainActivity.geoOrigin = origin;
        MainActivity.geoCallback = callback;

        // Check if device manufacturer needs special handling
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        Log.d(TAG, "Device manufacturer: " + manufacturer);

        // First, check if permission is already granted
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onPermissionGranted: Location permission granted");

            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            }

            // The settings check runs only when both providers are off. With either one on, the
            // prompt is granted in the else branch.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.d(TAG, "Location services not enabled, requesting to enable");
                enableLocationServices();
            } else {
                Log.d(TAG, "Location services already enabled, granting permission");

                // For Xiaomi and similar devices, add a small delay
                if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        callback.invoke(origin, true, false);
                    }, 500);
                } else {
                    callback.invoke(origin, true, false);
                }
            }
        } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.d(TAG, "onPermissionPreviouslyDenied: Re-requesting location permission");
            // Store the callback and origin before requesting permission
            MainActivity.geoOrigin = origin;
            MainActivity.geoCallback = callback;
            // The same request code is used on every path that asks for the permission.
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constant.REQUEST_FINE_LOCATION);
        } else {
            Log.d("Inside Else block", "checkPermission: " + activity.getSharedPreferences("PREFS_FILE_NAME", Context.MODE_PRIVATE).getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true));

            // The flag defaults to true. The first time this branch runs, it is flipped to false
            // and the permission is requested. After that, the else branch runs, which still
            // requests the permission and also shows a Snackbar on webView.
            if (activity.getSharedPreferences("PREFS_FILE_NAME", Context.MODE_PRIVATE).getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                activity.getSharedPreferences("PREFS_FILE_NAME", Context.MODE_PRIVATE).edit().putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, false).apply();
                Log.d(TAG, "onPermissionAsk: Requesting location permission");
                // Store the callback and origin before requesting permission
                MainActivity.geoOrigin = origin;
                MainActivity.geoCallback = callback;
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constant.REQUEST_FINE_LOCATION);
            } else {
                Log.d(TAG, "onPermissionDisabled: Location permission disabled");
                // Store the callback and origin before requesting permission
                MainActivity.geoOrigin = origin;
                MainActivity.geoCallback = callback;
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constant.REQUEST_FINE_LOCATION);
                com.google.android.material.snackbar.i.f(webView, "GPS is Disabled. Please enable location permission in settings.", 0).g();
            }
        }
    }

    /**
     * Compares scheme and host case-insensitively and ports exactly, and ignores the path, so any
     * page on the base host qualifies. Uri.getPort returns -1 when no port is written, so an
     * origin that states its default port explicitly does not match a base URL that omits it. An
     * origin with no host fails the host comparison.
     */
    private static boolean isAppOrigin(String origin) {
        if (origin == null || Constant.BASE_URL == null) {
            return false;
        }
        Uri base = Uri.parse(Constant.BASE_URL);
        Uri requested = Uri.parse(origin);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(requested.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(requested.getScheme())
                && base.getPort() == requested.getPort();
    }

    /**
     * Returns as soon as the check is submitted. The outcome is delivered to
     * LocationSettingsListener, which receives this client, the timeout handler and the timeout
     * runnable.
     */
    public void enableLocationServices() {
        try {
            LocationRequest locationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                    Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, new WorkSource(), null);
            // High accuracy with a 3 s interval and a 1 s fastest interval
            locationRequest.a_2 = 100;
            long fastestInterval = locationRequest.c;
            long interval = locationRequest.b;
            // Whatever this check sets, c is overwritten with 1000 two lines below, so only the i
            // adjustment outlasts these lines.
            if (fastestInterval == interval / 6L) {
                locationRequest.c = 500L;
            }
            if (locationRequest.i == interval) {
                locationRequest.i = 3000L;
            }
            locationRequest.b = 3000L;
            locationRequest.c = 1000L;

            // The settings request takes a list, so the single location request is wrapped in one.
            List<LocationRequest> list = new ArrayList<>();
            list.add(locationRequest);

            f gpsSettings = new com.google.android.gms.auth.api.signin.a(activity, activity,
                    com.google.android.gms.internal.location.a.k, com.google.android.gms.common.api.b.X3, e.c);

            com.google.android.gms.location.LocationSettingsRequest settings = new com.google.android.gms.location.LocationSettingsRequest(list, true, false);

            l callBuilder = new l();
            callBuilder.c = true;
            callBuilder.e = new i(12, settings);
            callBuilder.d = 2426;
            Task result = gpsSettings.b(0, callBuilder.a());
            // The timeout runnable is posted 15000 ms ahead on the main looper before the listener
            // is attached. It runs then unless it is removed from timeoutHandler first.
            Handler timeoutHandler = new Handler(Looper.getMainLooper());
            SdkTaskRunnable timeoutRunnable = new SdkTaskRunnable(0);

            timeoutHandler.postDelayed(timeoutRunnable, 15000L);

            result.addOnCompleteListener(new LocationSettingsListener(this, timeoutHandler, timeoutRunnable, 0));
        } catch (Exception ex) {
            Log.e(TAG, "Error in locationEnabled: " + ex.getMessage());
            // Fallback to grant permission if location services check fails
            if (MainActivity.geoCallback != null && MainActivity.geoOrigin != null) {
                MainActivity.geoCallback.invoke(MainActivity.geoOrigin, true, false);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        Log.d(TAG, "onProgressChanged: " + view.getUrl());
        // No separator is added, so base_url equals the page URL only when BASE_URL already ends
        // with the character that precedes my-location.
        String base_url = Constant.BASE_URL.concat("my-location");
        // Pull-to-refresh is off for that exact URL and for any URL containing "running-order". It
        // is on for everything else, a page with no URL yet included.
        if (base_url.equals(view.getUrl()) || (view.getUrl() != null && view.getUrl().contains("running-order"))) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }
}
