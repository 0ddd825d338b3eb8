package com.ixtator.meatsbhavan.ui;

import android.util.Log;

import com.ixtator.meatsbhavan.api.ApiService;
import com.ixtator.meatsbhavan.util.RetryCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.internal.operators.observable.b;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the store colour and then continues to loadIntentDomains, on success or once the retries
 * have failed.
 */
public final class StoreColorCallback extends RetryCallback {

    public final ApiService apiClient;
    public final MainActivity activity;

    public StoreColorCallback(MainActivity activity, ApiService apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.raw().isSuccessful()) {
            String body = response.body();
            try {
                String trimmedResponse = body.trim();
                JSONObject jsonResponse = new JSONObject(trimmedResponse);
                String value = jsonResponse.getString("value");
                b.p("storeColor", value);
                Log.d("MainActivity", "Preference: " + b.j("storeColor"));
            } catch (JSONException e) {
                // A parse failure leaves the stored storeColor unchanged, and initialization still
                // continues below.
                e.printStackTrace();
            }
            // Continue initialization once the response is processed
            MainActivity.loadIntentDomains(activity, apiClient);
        } else {
            // A non-success response is handled as a failed attempt.
            onFailure(call, new Exception("Server error"));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Retries first; loadIntentDomains runs once, after the last attempt has failed.
        super.onFailure(call, t);
        if (retryCount > 3) {
            Log.w("MainActivity", "Store color API failed after retries, continuing with default values");

            MainActivity.loadIntentDomains(activity, apiClient);
        }
    }

}
