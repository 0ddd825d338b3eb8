package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.content.Intent;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.ixtator.meatsbhavan.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 9 handles the store's answer to a PayU payment and 12 checks the location settings (value
 * holds the request); 8 holds the WebView converter in value, 18 the context of the
 * update module, and the one-argument form the update component built from that module.
 */
public final class i implements Callback<Object> {
    public final int kind;
    public Object value;

    public i(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public i(i updateModule) {
        this.kind = 19;
        this.value = new com.google.android.play.core.appupdate.internal.c((Context) updateModule.value);
    }

    // kind 12: the settings are met when a location provider is on, and can be resolved otherwise.
    public void a(Context context, Task task) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            task.setResult(value);
        } else {
            task.setException(new ResolvableApiException("Location settings are not satisfied",
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        com.payu.india.Payu.PaymentOutcomeCallback.showOutcome((MainActivity) value, "processPayUPayment", response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        com.payu.india.Payu.PaymentOutcomeCallback.showOutcome((MainActivity) value, "processPayUPayment", null);
    }
}
