// Stand-in for PayU CheckoutPro's merged runnable. Only kind 8 is built here (OtpAssistViewModel
// posting a message to the main thread); what that role does with the message is not known here,
// so running it changes nothing.
package com.payu.checkoutpro.models;

public class c0 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public c0(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
