/*
 * Sends the WebView to one of two store pages once the store answers a Razorpay payment. A
 * response and a network failure both go to showOutcome. It counts the payment as confirmed only
 * for a successful status with a Map body whose "success" entry is Boolean.TRUE.
 */
package com.payu.india.Payu;

import android.util.Log;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 8 handles the store's answer to a Razorpay payment.
 */
public final class PaymentOutcomeCallback implements Callback<Object> {
    public final int kind;
    public final MainActivity activity;

    public PaymentOutcomeCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        showOutcome(activity, "processRazorpayPayment", response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Passing null makes the outcome unconfirmed, so a network failure opens my-orders.
        showOutcome(activity, "processRazorpayPayment", null);
    }

    // A confirmed payment opens the running order, anything else the order list.
    public static void showOutcome(MainActivity activity, String step, Response<Object> response) {
        // Only a real Boolean counts: a body of {"success": "true"} or {"success": 1} is not
        // confirmed.
        boolean confirmed = response != null && response.isSuccessful() && response.body() instanceof Map
                && Boolean.TRUE.equals(((Map) response.body()).get("success"));
        Log.d("MainActivity", step + ": confirmed " + confirmed);
        if (confirmed) {
            // UNIQUE_ORDER_ID is read now, so it must already hold this order's id when the answer
            // arrives.
            activity.webView.loadUrl(Constant.BASE_URL + "running-order/" + Constant.UNIQUE_ORDER_ID);
        } else {
            activity.webView.loadUrl(Constant.BASE_URL + "my-orders");
        }
    }
}
