// Stand-in for PayU CheckoutPro's entry point (PayUCheckoutPro.open): no checkout screen here.
// It answers on the main looper: cancelled (onPaymentCancel(false)) unless a test's own call has
// set PayUCheckoutPro.paid = true, in which case onPaymentSuccess gets the params' transaction.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONObject;

import java.util.HashMap;

public final class PayUCheckoutPro {
    // Set only by tests; false means the user leaves checkout unpaid.
    public static boolean paid;

    private PayUCheckoutPro() {
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        final boolean isPaid = paid;
        // The listener's generateHash is never called here, unlike CheckoutPro, which asks the app
        // for hashes before its calls.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isPaid) {
                HashMap<String, Object> payuResponse = new HashMap<>();
                payuResponse.put("txnid", params.transactionId);
                payuResponse.put("amount", params.amount);
                payuResponse.put("status", "success");
                HashMap<String, Object> response = new HashMap<>();
                response.put("payuResponse", new JSONObject(payuResponse).toString());
                listener.onPaymentSuccess(response);
            } else {
                listener.onPaymentCancel(false);
            }
        });
    }
}
