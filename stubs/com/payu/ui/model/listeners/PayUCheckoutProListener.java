// Stand-in for PayU CheckoutPro's merchant listener: the outcome callbacks of a checkout.
package com.payu.ui.model.listeners;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);
}
