/*
 * Tests how the WebView's GeolocationChromeClient answers a page's location prompt, and the bridge
 * calls that let page scripts check or request the location permission. Each test launches
 * MainActivity against the local store server and takes the chrome client from the WebView. It
 * then sets the fine location permission and the GPS and network providers before prompting. The
 * client's decision is captured into answer.
 */
package com.ixtator.meatsbhavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.web.WebAppInterface;
import com.ixtator.meatsbhavan.web.webChromeClient.GeolocationChromeClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private static final String ORIGIN = "https://app.shop.example/";
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};

    private StoreServer server;
    private MainActivity activity;
    private GeolocationChromeClient chrome;
    /**
     * Boxed so that null can mean no decision yet, which is distinct from a refusal.
     */
    private Boolean answer;

    /**
     * Only the allow flag is recorded; the origin and retain values are ignored.
     */
    private final GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer = allow;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
        activity = StoreTestSupport.launch();
        chrome = (GeolocationChromeClient) shadowOf(activity.webView).getWebChromeClient();
        answer = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void providers(boolean on) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together, so off means no location source at all.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void anotherOriginIsRefused() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        // A prompt from a host other than the store is refused even though the permission is
        // granted.
        chrome.onGeolocationPermissionsShowPrompt("https://elsewhere.example/", callback);
        assertEquals(Boolean.FALSE, answer);
    }

    @Test
    public void grantedWithAProviderOnIsAllowed() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        providers(true);
        // With the permission held and a provider on, the prompt is allowed at once without any
        // dialog.
        chrome.onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        assertEquals(Boolean.TRUE, answer);
    }

    @Test
    public void locationOffAsksToTurnItOnAndFollowsTheAnswer() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        providers(false);
        chrome.onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult resolution = shadowOf(activity).getNextStartedActivityForResult();
        // With location off, the client opens the system location settings for result under
        // request code 101 and holds its answer until that result comes back.
        assertEquals(101, resolution.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, resolution.intent.getAction());
        assertNull(answer);

        // A cancelled result refuses and an OK result allows; both answer through the same saved
        // callback, so the second overwrites the first.
        shadowOf(activity).receiveResult(resolution.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Boolean.FALSE, answer);
        shadowOf(activity).receiveResult(resolution.intent, Activity.RESULT_OK, null);
        assertEquals(Boolean.TRUE, answer);
    }

    @Test
    public void permissionIsAskedForAndItsAnswerFollowed() {
        providers(true);
        chrome.onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        // Without the permission, the client requests it under code 100, and the test then feeds
        // the activity's result by hand.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(100, FINE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Boolean.FALSE, answer);

        chrome.onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // A second prompt after a denial shows a toast pointing to settings, and the grant that
        // follows still reaches the saved callback.
        assertEquals("GPS is Disabled. Please enable location permission in settings.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(100, FINE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Boolean.TRUE, answer);
    }

    @Test
    public void pageScriptsCheckAndForceTheLocationPermission() {
        WebAppInterface bridge = (WebAppInterface) shadowOf(activity.webView).getJavascriptInterface("Android");
        bridge.checkLocationPermission();
        shadowOf(Looper.getMainLooper()).idle();
        // With no permission granted, checkLocationPermission reports back by running script that
        // calls window.onLocationPermissionChecked(false).
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("window.onLocationPermissionChecked(false)"));

        bridge.forceLocationPermission();
        shadowOf(Looper.getMainLooper()).idle();
        // forceLocationPermission runs page script that calls
        // navigator.geolocation.getCurrentPosition, which leads to the prompt the chrome client
        // handles.
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("navigator.geolocation.getCurrentPosition"));
    }
}
