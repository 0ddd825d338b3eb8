/*
 * Drives the main screen's start-up under Robolectric against a local store server started before
 * each test and stopped after it. Each test launches MainActivity, through StoreTestSupport.launch
 * or a Robolectric controller, and then checks the splash views, the values read back through b.j,
 * the URL the WebView loads, the progress bar tint and the messaging token. Other tests check how
 * app links and notification URLs are routed. One test points the api.base.url system property at
 * its own HttpServer to see how dropped connections are handled.
 */
package com.ixtator.meatsbhavan;

import static com.ixtator.meatsbhavan.StoreTestSupport.awaitMain;
import static com.ixtator.meatsbhavan.StoreTestSupport.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.internal.operators.observable.b;
import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        // Several tests edit server.settings before they launch, so the server has to be running
        // before any launch.
        server = StoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashShowsAtStart() {
        // Checked right after setup(), before the main looper's clock moves on, so both the splash
        // progress circle and the image are still visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(Id.progress_circular).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(Id.screen_iv).getVisibility());
    }

    @Test
    public void firstStartStoresTheLicenceFlagAndShopUrl() {
        MainActivity activity = StoreTestSupport.launch();
        // A normal launch sets anLiver to true and records the shop's base URL, which is also the
        // first page the WebView loads.
        assertTrue(b.b_2.getBoolean("anLiver", false));
        assertEquals("https://app.shop.example/", b.j(Constant.ANLIVER_BASE_URL));
        assertEquals("https://app.shop.example/", loadedUrl(activity.webView));
    }

    @Test
    public void licenceCheckStaysInForce() {
        Application app = RuntimeEnvironment.getApplication();
        // Presetting anLiveChecked in the app's shared preferences before the activity exists puts
        // this launch on the licence-failure path.
        app.getSharedPreferences("MeatsBhavanPrefs", Context.MODE_PRIVATE).edit().putBoolean("anLiveChecked", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On that path the start shows the licence toast and has not yet created the WebView.
        assertEquals("Please try to install Licensed App", ShadowToast.getTextOfLatestToast());
        assertNull(activity.webView);
        // The splash timeout still starts the app, but with no shop URL stored nothing is loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(loadedUrl(activity.webView).isEmpty());
        // The anLiver flag stays false, so a failed licence start never records it.
        assertFalse(b.b_2.getBoolean("anLiver", false));
    }

    @Test
    public void storeSettingsAreStoredAndTintTheProgressBar() {
        MainActivity activity = StoreTestSupport.launch();
        // The store colour is kept as its hex text, and the intent domains as a JSON array in text
        // form.
        assertEquals("#e53935", b.j("storeColor"));
        assertEquals("[\"wa.me\"]", b.j("intentDomains"));
        // The colour is applied to the indeterminate drawable as a MULTIPLY filter, and the check
        // relies on PorterDuffColorFilter comparing colour and mode.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#e53935"), PorterDuff.Mode.MULTIPLY),
                activity.progressBar.getIndeterminateDrawable().getCurrent().getColorFilter());
    }

    @Test
    public void storeColourErrorsThroughEveryRetryStillLoadTheIntentDomains() {
        // With storeColor gone from the settings, every colour request errors, yet the intent
        // domains must still be fetched once those retries run out.
        server.settings.remove("storeColor");
        StoreTestSupport.launch();
        assertEquals("[\"wa.me\"]", b.j("intentDomains"));
    }

    @Test
    public void storeColourNetworkFailuresLoadTheIntentDomainsOnce() throws Exception {
        // Counts intentDomains requests so the test can prove the domains are fetched exactly
        // once.
        AtomicInteger domainRequests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back from getAddress() below.
        HttpServer dropping = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        dropping.createContext("/api/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            if (query.contains("storeColor")) {
                exchange.close(); // the connection drops with no answer
                return;
            }
            boolean domains = query.contains("intentDomains");
            byte[] body = "[\"wa.me\"]".getBytes(StandardCharsets.UTF_8);
            if (domains) {
                domainRequests.incrementAndGet();
            }
            // Domain queries get a 200 with the JSON list and any other query gets a 404. The -1
            // length tells HttpServer there is no body, so the empty write below sends nothing.
            exchange.sendResponseHeaders(domains ? 200 : 404, domains ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(domains ? body : new byte[0]);
            }
        });
        dropping.start();
        // Set before the launch so the requests made during start reach this server rather than
        // the shared one.
        System.setProperty("api.base.url", "http://127.0.0.1:" + dropping.getAddress().getPort() + "/");
        try {
            StoreTestSupport.launch();
            // Blocks until the first domain request has been counted.
            awaitMain(() -> domainRequests.get() > 0);
            // Any later attempt would have failed and been answered by now.
            for (int i = 0; i < 10; i++) {
                // Ten rounds of a 50 ms sleep followed by a main-looper idle, about half a second
                // in all, let background callbacks post their work and let that work run.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A count of exactly one shows the dropped colour requests do not start a new domains
            // fetch on every retry.
            assertEquals(1, domainRequests.get());
            assertEquals("[\"wa.me\"]", b.j("intentDomains"));
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            dropping.stop(0);
        }
    }

    @Test
    public void missingIntentDomainsAreStoredAsEmptyList() {
        server.settings.remove("intentDomains");
        StoreTestSupport.launch();
        // When the settings have no intentDomains, the start still stores an empty JSON array.
        assertEquals("[]", b.j("intentDomains"));
    }

    @Test
    public void startInitialisesFirebaseAndStoresTheMessagingToken() {
        StoreTestSupport.launch();
        // The token arrives asynchronously once Firebase has started, so the test waits for a
        // non-empty value first.
        awaitMain(() -> !b.j(Constant.FCM_TOKEN).isEmpty());
        // The stored token must also be the one held in RequestDetails.fcmToken.
        assertEquals(com.payu.india.Model.RequestDetails.fcmToken, b.j(Constant.FCM_TOKEN));
        assertTrue(b.j(Constant.FCM_TOKEN).startsWith("store-stand-in:"));
    }

    @Test
    public void notificationUrlOnTheStoreHostIsLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A URL extra on the store host, as a notification would carry, replaces the default shop
        // page.
        Intent intent = new Intent(app, MainActivity.class).putExtra("URL", "https://app.shop.example/running-order/7");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The WebView is created only after start-up work runs, so the test waits for both the
        // view and a loaded URL.
        awaitMain(() -> activity.webView != null && loadedUrl(activity.webView) != null);
        assertEquals("https://app.shop.example/running-order/7", loadedUrl(activity.webView));
        // fromIntentUrl marks that the page came from the launch intent.
        assertTrue(activity.fromIntentUrl);
    }

    @Test
    public void storeLinksResolveToMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's own package and the BROWSABLE category tests only the
        // manifest's intent filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.shop.example/product/chicken-curry-cut"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, found.size());
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        // The same path on another host resolves to nothing, so the filter is bound to the store
        // host.
        link.setData(Uri.parse("https://elsewhere.example/product/chicken-curry-cut"));
        assertTrue(app.getPackageManager().queryIntentActivities(link, 0).isEmpty());
    }

    @Test
    public void appLinkOffTheStoreHostLoadsTheShop() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A VIEW link on a foreign host is not followed; the start falls back to the shop's base
        // URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/x"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        awaitMain(() -> activity.webView != null && loadedUrl(activity.webView) != null);
        assertEquals("https://app.shop.example/", loadedUrl(activity.webView));
    }
}
