/*
 * Handles the store's reply to a Razorpay order request. A successful status with a Map body
 * holding a non-null "id" sends that id, as text, to WebAppInterface.openRazorpayCheckout. Any
 * other reply, or a network failure, is only logged. name, email, c and d must be set before the
 * reply arrives.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.ixtator.meatsbhavan.web.WebAppInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Takes the store's Razorpay order and opens the checkout for it with the payer's name, email and phone.
public final class q implements Callback<Object> {
    public String name;
    public String email;
    public Object c;
    public Object d;
    // The OTP assist SDK reads a parsed payment response through metaData, result, c and d.
    public Object metaData;
    public Object result;

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Any body that is not a Map, such as a plain String, gives a null id and takes the
        // logging branch.
        Object orderId = response.body() instanceof Map ? ((Map) response.body()).get("id") : null;
        if (response.isSuccessful() && orderId != null) {
            // d must hold a WebAppInterface and c a String, or these casts throw, and c goes in
            // the phone position.
            WebAppInterface.openRazorpayCheckout((WebAppInterface) d, orderId.toString(), name, email, (String) c);
        } else {
            Log.e("WebAppInterface", "createRazorpayOrder refused: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.e("WebAppInterface", "createRazorpayOrder failed: " + t.getMessage());
    }
}
