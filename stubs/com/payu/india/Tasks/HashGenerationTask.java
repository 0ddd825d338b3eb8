// Stand-in for the PayU task that waits for the merchant's hash and passes it to the callback.
package com.payu.india.Tasks;

import com.payu.checkoutpro.handlers.PaymentCallbackHandler;
import com.payu.india.Interfaces.HashCallback;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public final class HashGenerationTask implements PayUHashGenerationListener {
    public final PaymentCallbackHandler handler;
    public final String signingString;
    public final HashCallback hashCallback;
    public final HashMap<String, String> params;
    public final String hashName;

    public HashGenerationTask(PaymentCallbackHandler handler, String signingString, HashCallback hashCallback,
                              HashMap<String, String> params, String hashName) {
        this.handler = handler;
        this.signingString = signingString;
        this.hashCallback = hashCallback;
        this.params = params;
        this.hashName = hashName;
    }

    @Override
    public void onHashGenerated(HashMap<String, String> hashMap) {
        hashCallback.onHashGenerated(hashMap);
    }
}
