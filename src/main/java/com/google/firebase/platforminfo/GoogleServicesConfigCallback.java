/*
 * Passes the store's Google services config text to RequestDetails.startFirebase on the request
 * given at construction, but only for a successful status with a non-null body. An error status, a
 * null body or a network failure is logged, and Firebase is not started from here.
 */
package com.google.firebase.platforminfo;

import android.util.Log;

import com.payu.india.Model.RequestDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Hands the store's Google services config to the request that asked for it.
public final class GoogleServicesConfigCallback implements Callback<String> {
    public final RequestDetails request;

    public GoogleServicesConfigCallback(RequestDetails request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            request.startFirebase(response.body());
        } else {
            Log.e("MainActivity", "getGoogleServicesConfig: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("MainActivity", "getGoogleServicesConfig failed: " + t.getMessage());
    }
}
