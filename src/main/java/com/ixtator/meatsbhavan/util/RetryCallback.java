package com.ixtator.meatsbhavan.util;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class RetryCallback implements Callback<String> {
    public int retryCount = 0;

    public RetryCallback() {
    }

    public RetryCallback(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Post-increment allows 3 retries (4 attempts) when starting from 0. After that nothing is
        // enqueued and the failure ends here.
        if (retryCount++ < 3) { // Retry up to 3 times
            // We need to clone the call because the original has already been executed.
            Log.d("RetryCallback", "Retrying... (" + retryCount + " out of 3)");
            Call<String> newCall = call.clone();
            // Enqueues the same instance, so retryCount carries over between attempts.
            newCall.enqueue(this);
        }
    }
}
