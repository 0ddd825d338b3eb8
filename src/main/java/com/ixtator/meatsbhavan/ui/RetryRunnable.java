/*
 * Deferred action on MainActivity's WebView, posted by the web client. Kind 0 reloads
 * Constant.BASE_URL unless payload is that URL, and every other kind evaluates payload as
 * JavaScript with no result callback. A null webView at run time makes either branch do nothing.
 */
package com.ixtator.meatsbhavan.ui;

import android.util.Log;
import android.webkit.WebView;

import com.ixtator.meatsbhavan.util.Constant;

public final class RetryRunnable implements Runnable {
    public final int kind;

    public final MainActivity activity;
    public final String payload;

    public RetryRunnable(MainActivity activity, String payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

        @Override
        public void run() {
            switch (this.kind) {
                case 0: {
                    // Retry with the base URL unless it was the one that failed
                    if (activity.webView != null && !payload.equals(Constant.BASE_URL)) {
                        Log.d("MainActivity", "Retrying with base URL: " + Constant.BASE_URL);
                        activity.webView.loadUrl(Constant.BASE_URL);
                    }
                    break;
                }
                default: {
                    // Evaluate the payload as JavaScript in the WebView
                    WebView webView = activity.webView;
                    if (webView != null) {
                        webView.evaluateJavascript(payload, null);
                    }
                    break;
                }
            }
        }

}
