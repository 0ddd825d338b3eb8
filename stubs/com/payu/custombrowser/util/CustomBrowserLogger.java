// Stand-in for PayU CustomBrowser's debug logger.
package com.payu.custombrowser.util;

import android.util.Log;

public final class CustomBrowserLogger {
    public static void log(String message) {
        Log.d("PayUCustomBrowser", String.valueOf(message));
    }
}
