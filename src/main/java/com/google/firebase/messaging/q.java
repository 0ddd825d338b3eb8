package com.google.firebase.messaging;

import android.util.Log;

import com.ixtator.meatsbhavan.web.WebAppInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Takes the store's Razorpay order and opens the checkout for it with the payer's name, email and phone.
public final class q implements Callback<Object> {
    public String a;
    public String b;
    public Object c;
    public Object d;
    // The OTP assist SDK reads a parsed payment response through a_2, b_2, c and d.
    public Object a_2;
    public Object b_2;

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Object orderId = response.body() instanceof Map ? ((Map) response.body()).get("id") : null;
        if (response.isSuccessful() && orderId != null) {
            WebAppInterface.openRazorpayCheckout((WebAppInterface) d, orderId.toString(), a, b, (String) c);
        } else {
            Log.e("WebAppInterface", "createRazorpayOrder refused: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.e("WebAppInterface", "createRazorpayOrder failed: " + t.getMessage());
    }
}
