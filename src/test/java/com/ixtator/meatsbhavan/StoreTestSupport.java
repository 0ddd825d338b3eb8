/*
 * Shared setup for the store-backed tests. startServer publishes the server's URL in the
 * api.base.url system property, and callers run it before launch, so the property is set when
 * MainActivity starts. launchController grants notification permission, drives the activity to
 * resumed and waits until its WebView has been asked to load something. awaitMain alternates
 * main-looper idles with short real sleeps, up to ten seconds, so work finished on other threads
 * can post back and be seen by the condition.
 */
package com.ixtator.meatsbhavan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.ixtator.meatsbhavan.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import store.StoreServer;

// Starts the store stand-in on 127.0.0.1 and the app against it, as a user who allows notifications.
public final class StoreTestSupport {

    /**
     * Holds only static helpers; no instances.
     */
    private StoreTestSupport() {
    }

    public static StoreServer startServer() throws Exception {
        StoreServer server = StoreServer.start();
        // Set per start, so each test's app points at the server started for it.
        System.setProperty("api.base.url", server.url());
        return server;
    }

    public static MainActivity launch() {
        return launchController().get();
    }

    public static ActivityController<MainActivity> launchController() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup() runs create, start and resume, in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Fails the test after ten seconds if no WebView appears or no URL is loaded.
        awaitMain(() -> activity.webView != null && shadowOf(activity.webView).getLastLoadedUrl() != null);
        return controller;
    }

    // Runs the main looper until the condition holds; answers from the store arrive on other threads.
    public static void awaitMain(BooleanSupplier condition) {
        // The limit is on the real clock; idling does not move it.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check lets results posted from other threads run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    public static String loadedUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }
}
