// Stand-in for PayU CheckoutPro's flow whose key names the hash it waits for.
package com.payu.checkoutpro.models;

public class CheckoutProFlow {
    private final String key;

    public CheckoutProFlow(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
