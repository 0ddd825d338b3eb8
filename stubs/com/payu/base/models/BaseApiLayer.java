// Stand-in for the PayU base SDK's API layer behind checkout.
package com.payu.base.models;

import androidx.fragment.app.Fragment;

import com.payu.base.listeners.OnGVQuickPayListener;

import java.util.HashMap;

// No PayU service is reachable here, so the calls that would go to it do nothing.
public class BaseApiLayer {
    public PayUPaymentParams payUPaymentParams;
    public BaseConfig config;

    public BaseConfig getConfig() {
        return config;
    }

    public void reset() {
    }

    public void onBackPressed(Fragment fragment) {
    }

    public void fetchGvQuickPay(HashMap<String, String> options, boolean flag, OnGVQuickPayListener listener) {
    }
}
