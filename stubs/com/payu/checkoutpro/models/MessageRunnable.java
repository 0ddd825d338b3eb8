// Stand-in for PayU CheckoutPro's merged runnable. Only kind 8 is built here (OtpAssistViewModel
// posting a message to the main thread); what that role does with the message is not known here,
// so running it changes nothing.
package com.payu.checkoutpro.models;

public class MessageRunnable implements Runnable {
    public MessageRunnable(Object target, int kind, Object payload) {
        // The arguments are not read.
    }

    @Override
    public void run() {
    }
}
