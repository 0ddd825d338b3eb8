/*
 * Drives MainActivity's page callbacks by hand and checks what the screen, toasts and WebView
 * navigation do in response. setUp starts a StoreServer, launches the activity against it and
 * takes the WebViewClient the activity installed, so tests call onPageStarted, onReceivedError and
 * the rest directly instead of loading real pages. Delayed work such as the splash fade, the
 * loading timeout and the retry runs only when advance moves the paused main looper forward. URL
 * assertions read the last URL the shadow WebView was asked to load, through
 * StoreTestSupport.loadedUrl. The server is stopped after every test.
 */
package com.ixtator.meatsbhavan;

import static com.ixtator.meatsbhavan.StoreTestSupport.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.ui.MainWebViewClient;
import com.ixtator.meatsbhavan.web.webChromeClient.GeolocationChromeClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import io.reactivex.internal.operators.observable.b;
import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class PageLifecycleTest {
    /**
     * Base of every URL fed to the client; the redirect assertions compare against it exactly,
     * trailing slash included.
     */
    private static final String SHOP = "https://app.shop.example/";

    private StoreServer server;
    private MainActivity activity;
    private WebView webView;
    private MainWebViewClient client;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
        activity = StoreTestSupport.launch();
        webView = activity.webView;
        // Taken from the shadow so the tests call the same client instance the activity set on its
        // WebView; the cast fails if the activity installs another type.
        client = (MainWebViewClient) shadowOf(webView).getWebViewClient();
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's startServer begin with a new server.
        server.stop();
    }

    private static void advance(long millis) {
        // idleFor moves the shadow clock and runs every main-looper task due within that span;
        // delayed posts from the app fire only through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pageFinishFadesTheSplashOutAndMirrorsLocalStorage() {
        // Refreshing is switched on first so the assertion below shows that onPageFinished clears
        // the pull-to-refresh spinner.
        activity.swipeRefresh.setRefreshing(true);
        client.onPageStarted(webView, SHOP, null);
        client.onPageFinished(webView, SHOP);
        assertFalse(activity.swipeRefresh.isRefreshing());
        // 600 ms is long enough for the splash fade to end, after which both splash views are gone
        // and the WebView shows.
        advance(600);
        assertEquals(View.GONE, activity.splashImage.getVisibility());
        assertEquals(View.GONE, activity.findViewById(Id.splash_background).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // The shadow runs no script, so the callback passed with the localStorage read is fired by
        // hand with a JSON-quoted value.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("currencyId"));
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"INR\"");
        // The quoted string handed to the callback, quotes included, is what b.j returns for the
        // same key.
        assertEquals("\"INR\"", b.j("currencyId"));
    }

    @Test
    public void pageStartArmsTheTimeoutThatHidesTheLoadingViews() {
        client.onPageStarted(webView, SHOP, null);
        // The timeout fires between 1900 and 2100 ms after onPageStarted: at 1900 the progress bar
        // still shows, and 200 ms later it is gone and the WebView visible.
        advance(1900);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        advance(200);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void networkErrorTellsOfNoNetworkThenReloadsAndRetriesTheShop() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing every network makes the client see no connection, which selects the no-internet
        // toast.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).clearAllNetworks();
        client.onReceivedError(webView, -2, "net::ERR_INTERNET_DISCONNECTED", SHOP + "menu");
        // Idling lets the toast, posted to the main looper, appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection. Please check your network.", ShadowToast.getTextOfLatestToast());
        // The count before the delay, so exactly one new reload can be checked.
        int reloads = shadowOf(webView).getReloadInvocations();
        // 2000 ms after the error one reload has been issued.
        advance(2000);
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
        webView.loadUrl(SHOP + "menu");
        // A retry still pending loads the shop root within 5000 ms of the error (2000 + 3000),
        // replacing the menu URL loaded in between.
        advance(3000);
        assertEquals(SHOP, loadedUrl(webView));
    }

    @Test
    public void lookupFailureWithANetworkTellsOfTheStore() {
        // Same error code as the test above, but Robolectric's default network is present, so the
        // toast names the store: the choice rests on connectivity, not on the code.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", SHOP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Could not reach the store. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorsOnTheMainFrame() {
        // A 503 on a main-frame request shows the server-error toast.
        client.onReceivedHttpError(webView, request(SHOP + "cart", true), response(503));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Server error. Please try again later.", ShadowToast.getTextOfLatestToast());

        webView.loadUrl(SHOP + "gone");
        // A main-frame 404 on a store path sends the WebView back to the shop root.
        client.onReceivedHttpError(webView, request(SHOP + "gone", true), response(404));
        assertEquals(SHOP, loadedUrl(webView));
        // A store path with a short tracking word inside it is still the store's.
        webView.loadUrl(SHOP + "uploads/menu");
        client.onReceivedHttpError(webView, request(SHOP + "uploads/menu", true), response(404));
        assertEquals(SHOP, loadedUrl(webView));

        // The shop itself answering 404 is not loaded again, and again.
        webView.loadUrl(SHOP + "cart");
        client.onReceivedHttpError(webView, request(SHOP, true), response(404));
        assertEquals(SHOP + "cart", loadedUrl(webView));

        webView.loadUrl(SHOP + "cart");
        // Neither the analytics/404 main-frame URL nor a 404 on a non-main-frame image changes the
        // page, so cart stays loaded.
        client.onReceivedHttpError(webView, request(SHOP + "analytics/404", true), response(404));
        client.onReceivedHttpError(webView, request(SHOP + "missing.png", false), response(404));
        assertEquals(SHOP + "cart", loadedUrl(webView));
    }

    @Test
    public void intentDomainsOpenInAnotherApp() {
        // true means the client handled the URL itself, here by starting an ACTION_VIEW intent for
        // it; false for a shop URL lets the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://wa.me/919999999999"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://wa.me/919999999999"), started.getData());

        assertFalse(client.shouldOverrideUrlLoading(webView, SHOP + "cart"));
    }

    @Test
    public void pullToRefreshReloadsAndIsOffOnLocationAndRunningOrderPages() throws Exception {
        // SwipeRefreshLayout keeps its listener in the private mListener with no getter, so
        // reflection fetches the one the activity registered in order to call onRefresh directly.
        Field listenerField = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listenerField.setAccessible(true);
        int reloads = shadowOf(webView).getReloadInvocations();
        ((SwipeRefreshLayout.OnRefreshListener) listenerField.get(activity.swipeRefresh)).onRefresh();
        // One refresh gives exactly one reload.
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());

        GeolocationChromeClient chrome = (GeolocationChromeClient) shadowOf(webView).getWebChromeClient();
        webView.loadUrl(SHOP + "my-location");
        // Progress reaching 100 is what makes the chrome client check the current URL and set
        // whether pull-to-refresh is on.
        chrome.onProgressChanged(webView, 100);
        assertFalse(activity.swipeRefresh.isEnabled());
        webView.loadUrl(SHOP + "running-order/7");
        chrome.onProgressChanged(webView, 100);
        assertFalse(activity.swipeRefresh.isEnabled());
        webView.loadUrl(SHOP + "cart");
        chrome.onProgressChanged(webView, 100);
        assertTrue(activity.swipeRefresh.isEnabled());
        // Progress can come before the page has a URL.
        activity.swipeRefresh.setEnabled(false);
        // A new WebView has loaded nothing, and even at 10% progress the null URL is treated as an
        // ordinary page, turning refresh back on.
        chrome.onProgressChanged(new WebView(activity), 10);
        assertTrue(activity.swipeRefresh.isEnabled());
    }

    @Test
    public void sidewaysDragsAreLeftToThePage() {
        CustomSwipeToRefresh swipe = activity.swipeRefresh;
        long now = SystemClock.uptimeMillis();
        swipe.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // From (100,100) to (400,110) is 300 px sideways and 10 down, so the layout does not
        // intercept and the WebView keeps the drag.
        assertFalse(swipe.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 400, 110, 0)));
        swipe.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A new ACTION_DOWN resets the start point; 300 px straight down is intercepted for
        // refresh.
        assertTrue(swipe.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0)));
    }

    @Test
    public void backGoesBackInTheWebViewAndFromANotificationPageToTheShop() {
        shadowOf(webView).setCanGoBack(true);
        // View offers no getter for its key listener, so it is read from the private mListenerInfo
        // holder.
        Object listeners = ReflectionHelpers.getField(webView, "mListenerInfo");
        View.OnKeyListener keys = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        // With history available, a back key-down is consumed and turned into a single goBack.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        activity.fromIntentUrl = true;
        webView.loadUrl(SHOP + "running-order/7");
        // With fromIntentUrl set, back loads the shop root instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(SHOP, loadedUrl(webView));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageSettingsKeepLocalFilesAndPlainHttpScriptsOut() {
        WebSettings settings = webView.getSettings();
        assertFalse(settings.getAllowFileAccess());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        // Before Android 15 nothing later sets the mixed content mode again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        try {
            activity.initializeApp();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The mode left after that branch is compatibility mode.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
    }

    @Test
    public void forceDarkIsOffOnAndroid15() {
        // The host's WebView settings keep no safe browsing flag, so only force dark can be seen.
        WebSettings settings = webView.getSettings();
        assertEquals(WebSettings.FORCE_DARK_OFF, settings.getForceDark());
        // With no support library glue the compat features fall back to a provider that has none.
        assertFalse(androidx.webkit.internal.WebViewFeatureInternal.SAFE_BROWSING_ENABLE.isSupportedByWebView());
    }

    /**
     * A GET with no headers, no redirect and no gesture; only the URL and the main-frame flag
     * vary, which is all the HTTP-error tests need.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * An empty HTML body with the given status and the reason phrase "Error".
     */
    private static WebResourceResponse response(int status) {
        return new WebResourceResponse("text/html", "utf-8", status, "Error", Collections.emptyMap(),
                new ByteArrayInputStream(new byte[0]));
    }
}
