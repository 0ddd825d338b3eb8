/*
 * Logs the store's answer to a push token update: the status code and body for any response, and
 * the message for a network failure. Nothing else changes.
 */
package io.reactivex.internal.operators.observable;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 3 handles the store's answer to a push token update.
 */
public final class PushTokenCallback implements Callback<Object> {
    public final int kind;

    public PushTokenCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // The switch has only a default branch, so every kind logs alike.
        switch (kind) {
            default:
                Log.d("WebAppInterface", "updateUserPushToken: " + response.code() + " " + response.body());
                break;
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.e("WebAppInterface", "updateUserPushToken failed: " + t.getMessage());
    }
}
