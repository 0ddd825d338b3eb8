// Stand-in for Razorpay checkout. No payment can be made here: it answers the activity that the
// payment was cancelled, unless a test sets paid itself.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public final class Checkout {
    public static boolean paid = false;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String orderId = options.optString("order_id");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid && keyId != null && !keyId.isEmpty()) {
                String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                // This signature is a Java hash code in hex, not the HMAC-SHA256 signature
                // Razorpay's real checkout returns.
                listener.onPaymentSuccess(paymentId, new PaymentData(orderId, paymentId,
                        Integer.toHexString((orderId + "|" + paymentId).hashCode())));
            } else {
                listener.onPaymentError(0, "Payment cancelled by user", new PaymentData(orderId, null, null));
            }
        });
    }
}
