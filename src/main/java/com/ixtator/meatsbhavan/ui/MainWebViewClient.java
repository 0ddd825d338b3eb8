/*
 * Drives MainActivity's main WebView through each page load. Each page start arms a 2-second
 * timeout on activity.webHandler that hides the loading views, and each page finish cancels it,
 * fades out the splash image, stops the swipe refresh and reads three localStorage items back.
 * Load errors are split in two: network-type errors run a GeolocationRunnable mode chosen by a
 * connectivity check and schedule two delayed retries, while main-frame HTTP errors are handled by
 * status code. Link navigation is checked against the JSON array read under "intentDomains", and a
 * match is opened through an external ACTION_VIEW intent. The callbacks use the activity's
 * splashImage, swipeRefresh and webView fields, so these must be set before page events arrive.
 */
package com.ixtator.meatsbhavan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.animation.Animation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtator.meatsbhavan.util.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.internal.operators.observable.b;

public final class MainWebViewClient extends WebViewClient {

    /**
     * Started on the splash image each time a page finishes; its listener is attached right after
     * the start, on every page finish.
     */
    public final Animation animation;

    /**
     * Separate from activity and not final; only shouldOverrideUrlLoading uses it, to start
     * external intents.
     */
    public MainActivity host;
    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity, MainActivity host, Animation fadeOutAnimation) {
        this.activity = activity;
        this.animation = fadeOutAnimation;
        this.host = host;
        new b(host);
    }




    /**
     * The lookup is asynchronous, and its callback receives the JSON-encoded result: a quoted
     * string, or the text null when the item is absent. It then passes the key and that raw text
     * to b.p.
     */
    public static void fetchLocalStorageItem(final String key, WebView webview) {
        webview.evaluateJavascript(
                "javascript:window" + ".localStorage.getItem('" + key + "')",
                value -> {
                    b.p(key, value);
                }
        );
    }

    /**
     * The three reads are queued independently, so their callbacks can arrive in any order.
     */
    public void restoreLocalStorage(WebView webView, String url) {
        fetchLocalStorageItem("storeName", webView);
        fetchLocalStorageItem("razorpayKeyId", webView);
        fetchLocalStorageItem("currencyId", webView);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("MainActivity", "Page finished loading: " + url);

        // Page loaded successfully, cancel loading timeout
        if (activity.webHandler != null) {
            // Passing null removes every pending runnable and message on this handler, including
            // the TimeoutRunnable posted in onPageStarted, so the views are not hidden a second
            // time later.
            activity.webHandler.removeCallbacksAndMessages(null);
        }


        // Animate all views together
        activity.splashImage.startAnimation(animation);
        animation.setAnimationListener(
                new androidx.swiperefreshlayout.widget.SplashFadeOutListener(2, this));
        activity.swipeRefresh.setRefreshing(false);

        // Runs after each finished page, so the three items are read again on every navigation.
        restoreLocalStorage(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("MainActivity", "Page started loading: " + url);


        // Set a timeout for page loading (2 seconds)
        if (activity.webHandler != null) {
            // Clearing first keeps only one timeout pending across quick navigations; if
            // onPageFinished has not run within 2000 ms, TimeoutRunnable mode 1 takes its default
            // branch and hides the loading views.
            activity.webHandler.removeCallbacksAndMessages(null);
            activity.webHandler.postDelayed(new TimeoutRunnable(activity, 1), 2000);
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Log the error with more details
        android.util.Log.e("MainActivity", "WebView error: " + errorCode + " - " + description + " for URL: " + failingUrl);

        // Check for specific network errors
        if (description.contains("ERR_NAME_NOT_RESOLVED") ||
                description.contains("ERR_INTERNET_DISCONNECTED") ||
                description.contains("ERR_NETWORK_CHANGED")) {

            android.util.Log.w("MainActivity", "Network connectivity issue detected: " + description);

            android.util.Log.w("MainActivity", "Handling network error for URL: " + failingUrl);

            activity.hideLoadingViews();

            // Check actual network connectivity
            boolean hasNetwork = false;
            // Only an active network with Wi-Fi, cellular or Ethernet transport counts; missing
            // capabilities or any exception leave hasNetwork false.
            try {
                android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    android.net.Network network = cm.getActiveNetwork();
                    android.net.NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    hasNetwork = capabilities != null && (
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
                    );
                }
            } catch (Exception e) {
                android.util.Log.e("MainActivity", "Error checking network connectivity: " + e.getMessage());
            }

            // False selects mode 0; true means a transport is up but the request still failed,
            // which selects mode 3.
            if (!hasNetwork) {
                android.util.Log.w("MainActivity", "No network connectivity detected");
                activity.runOnUiThread(new GeolocationRunnable(activity, 0));
            } else {
                android.util.Log.w("MainActivity", "Network available but DNS resolution failed");
                activity.runOnUiThread(new GeolocationRunnable(activity, 3));
            }


            // Both retries are scheduled whatever the connectivity result: GeolocationRunnable
            // mode 2 after 2 s, then RetryRunnable kind 0 after 5 s. They use new main-looper
            // Handlers rather than webHandler, so a later page start or finish does not cancel
            // them.
            android.util.Log.d("MainActivity", "Retrying with alternative methods for: " + failingUrl);

            // Fallback 1: Try with basic loading settings (delayed)
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new GeolocationRunnable(activity, 2), 2000);

            // Fallback 2: Retry with the base URL (delayed)
            // RetryRunnable kind 0 skips the reload when failingUrl equals BASE_URL exactly.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new RetryRunnable(activity, failingUrl, 0), 5000);
        } else {
            // Handle other types of errors
            activity.hideLoadingViews();
        }
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        String failingUrl = request.getUrl().toString();
        int statusCode = errorResponse.getStatusCode();

        android.util.Log.e("MainActivity", "HTTP error: " + statusCode + " for URL: " + failingUrl);

        // Tracking URLs return before the main-frame test, so they are ignored whether or not they
        // are the main frame.
        if (MainActivity.isTrackingUrl(failingUrl)) {
            android.util.Log.d("MainActivity", "Ignoring HTTP error for non-critical request: " + failingUrl);
            return;
        }

        // Only handle errors for the main frame, not for sub-resources like tracking pixels
        if (request.isForMainFrame() && statusCode >= 400) {
            android.util.Log.w("MainActivity", "Handling HTTP error: " + statusCode + " for URL: " + failingUrl);

            if (MainActivity.isTrackingUrl(failingUrl)) {
                android.util.Log.d("MainActivity", "Skipping HTTP error handling for non-critical URL: " + failingUrl);
                return;
            }

            activity.hideLoadingViews();

            // Codes 400 to 499 other than 404 take neither branch: the loading views are hidden
            // and nothing else happens.
            if (statusCode >= 500) {
                // Server error
                activity.runOnUiThread(new GeolocationRunnable(activity, 1));
            } else if (statusCode == 404) {
                // Client error - reload the base URL if the main page is missing
                String baseUrl = Constant.BASE_URL;
                // A main-frame URL under the BASE_URL prefix that returns 404 loads BASE_URL; a 404
                // of BASE_URL itself is not reloaded, which would only repeat it.
                if (!failingUrl.equals(baseUrl) && failingUrl.startsWith(baseUrl)) {
                    android.util.Log.w("MainActivity", "Main page returned 404, retrying with base URL");
                    android.util.Log.d("MainActivity", "Retrying with base URL: " + Constant.BASE_URL);
                    if (activity.webView != null) {
                        activity.webView.loadUrl(Constant.BASE_URL);
                    }
                } else {
                    android.util.Log.d("MainActivity", "404 error on sub-resource, not reloading main page: " + failingUrl);
                }
            }
        } else {
            // HTTP errors for sub-resources (images, scripts, tracking pixels, etc.)
            android.util.Log.d("MainActivity", "Ignoring HTTP error for sub-resource: " + failingUrl);
            // Don't show loading views or retry for sub-resource errors
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("MainActivity", "shouldOverrideUrlLoading: " + url);
        // The list is read and parsed on every navigation; a parse failure, a value that is not an
        // array or an element that is not a string is caught, and the WebView's default handling
        // applies.
        String s = b.j("intentDomains");
        Log.d("MainActivity", "shouldOverrideUrlLoading: " + s);
        try {
            JsonElement element = com.google.gson.JsonParser.parseString(s);
            if (!(element instanceof JsonArray)) {
                throw new IllegalStateException("Not a JSON Array: " + element);
            }
            JsonArray domains = (JsonArray) element;

            // Open URLs of the configured domains in an external app
            for (int i = 0; i < domains.size(); i++) {
                JsonElement jsonElement = domains.get(i);
                String domain = jsonElement.getAsString();
                if (url.contains(domain)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Returning true keeps the WebView from loading the URL itself.
                    host.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Error parsing intent domains JSON: " + e.getMessage());
            // Continue with default behavior
        }
        return super.shouldOverrideUrlLoading(view, url);

    }


}
