/*
 * Runs as a JUnit test only so Robolectric supplies the Android runtime; it asserts nothing and
 * prints what it sees. The optional preference is written before the activity is built, so it is
 * already present when MainActivity starts. Main-looper rounds with real sleeps let answers from
 * the StoreServer, which arrive on other threads, reach the activity before the first screen dump;
 * the page-load callbacks are then fired by hand and three seconds of delayed work run before the
 * second. Toasts, started activities and two values read with b.j follow, and the server is
 * stopped at the end.
 */
package com.ixtator.meatsbhavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.ixtator.meatsbhavan.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import store.StoreServer;

/**
 * The start command (not a test): runs the store stand-in, launches MainActivity, drives the main
 * looper and prints what the screen shows. -Dstart.anLiveChecked=true starts with the licence flag
 * already checked, as an unlicensed install would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StoreServer server = StoreTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        if (Boolean.getBoolean("start.anLiveChecked")) {
            app.getSharedPreferences("MeatsBhavanPrefs", Context.MODE_PRIVATE).edit().putBoolean("anLiveChecked", true).apply();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 rounds with 20 ms sleeps give other threads about two seconds of wall-clock time to
        // post their results.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        screen(activity, "while the shop loads");
        // The page callbacks are fired only when the activity made a WebView.
        if (activity.webView != null) {
            // The host's WebView fetches nothing: the page load is fed to the app's WebView client.
            shadowOf(activity.webView).performSuccessfulPageLoadClientCallbacks();
        }
        // Runs main-looper tasks posted with delays up to 3 s, such as the loading timeout armed
        // at page start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen(activity, "3 s later");
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        // Drains the queue of started intents so each one is printed once.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("Started activity: " + started);
        }
        System.out.println("storeColor: " + io.reactivex.internal.operators.observable.b.j("storeColor")
                + ", intentDomains: " + io.reactivex.internal.operators.observable.b.j("intentDomains"));
        // Stops the server even though nothing was asserted; it is not in a finally, so an
        // exception above leaves it running.
        server.stop();
    }

    private static void screen(MainActivity activity, String when) {
        System.out.println("=== screen of " + activity.getClass().getSimpleName() + ", " + when + " ===");
        print(activity.getWindow().getDecorView(), "");
        // Null or empty URL both print as "(nothing loaded)".
        String url = activity.webView == null ? null : shadowOf(activity.webView).getLastLoadedUrl();
        System.out.println("WebView URL: " + (url == null || url.isEmpty() ? "(nothing loaded)" : url));
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String extra = "";
        if (view instanceof ProgressBar) {
            // "(tinted)" shows when the current frame of the indeterminate drawable carries a
            // colour filter.
            Drawable drawable = ((ProgressBar) view).getIndeterminateDrawable().getCurrent();
            extra = drawable.getColorFilter() != null ? " (tinted)" : "";
        } else if (view instanceof WebView) {
            extra = " " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        System.out.println(indent + view.getClass().getSimpleName() + name + extra);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids with no resource entry, such as ones made at runtime, throw here and print as
            // plain numbers instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return Integer.toString(view.getId());
        }
    }
}
