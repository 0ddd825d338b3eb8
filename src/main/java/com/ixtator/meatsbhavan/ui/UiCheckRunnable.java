/*
 * Delayed UI check on MainActivity. Mode 0 sets the window's status bar to white and logs any
 * exception instead of letting it propagate. Any other mode hides the loading views when the
 * WebView is null or not VISIBLE. Only visibility is tested, so a visible but blank WebView passes
 * the check.
 */
package com.ixtator.meatsbhavan.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;

public final class UiCheckRunnable implements Runnable {
    public final int mode;

    public final MainActivity activity;

    public UiCheckRunnable(MainActivity activity, int forceMode) {
        this.mode = forceMode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                try {
                    Window window = activity.getWindow();

                    // Set status bar color
                    window.setStatusBarColor(Color.WHITE);

                    Log.d("BaseActivity", "Status bar color FORCED to WHITE for " + activity.getClass().getSimpleName());
                } catch (Exception e) {
                    Log.e("BaseActivity", "Error forcing white status bar: " + e.getMessage());
                }
                break;
            }

            default: {
                // Final check to ensure UI is properly visible
                if (activity.webView == null || activity.webView.getVisibility() != View.VISIBLE) {
                    Log.w("MainActivity", "WebView not visible after 2 seconds, forcing visibility");
                    activity.hideLoadingViews();
                }
                break;
            }
        }
    }

}
