// Stand-in for PayU GPay's debug logger.
package com.payu.gpay.utils;

import android.util.Log;

public final class GpayLogger {
    public static void log(String message) {
        Log.d("PayUGpay", String.valueOf(message));
    }
}
