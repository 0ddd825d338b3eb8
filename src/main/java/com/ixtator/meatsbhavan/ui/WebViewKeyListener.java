/*
 * Consumes a back key press only when the WebView has history to return to. Otherwise it returns
 * false so the activity's own back handling runs.
 */
package com.ixtator.meatsbhavan.ui;

import android.view.KeyEvent;
import android.view.View;

// The WebView's back key goes back in its history.
public final class WebViewKeyListener implements View.OnKeyListener {

    public final MainActivity activity;

    public WebViewKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN keeps one press, which sends down and then up, from going back
        // twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return true;
        }
        return false;
    }
}
