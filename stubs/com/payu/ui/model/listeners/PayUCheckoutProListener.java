// Stand-in for PayU CheckoutPro's merchant listener: the outcome callbacks of a checkout.
package com.payu.ui.model.listeners;

import com.payu.base.models.ErrorResponse;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    // Listeners that do not handle errors ignore them.
    default void onError(ErrorResponse errorResponse) {
    }
}
