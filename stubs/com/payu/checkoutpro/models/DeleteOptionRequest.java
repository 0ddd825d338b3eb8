// Stand-in for PayU CheckoutPro's delete-saved-option API request.
package com.payu.checkoutpro.models;

import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.paymentparamhelper.PaymentParams;

public class DeleteOptionRequest {
    public DeleteOptionRequest(PaymentParams params, PayUPaymentParams payUPaymentParams, String deviceId,
            PaymentOption option, OnDeleteSavedOptionListener listener) {
    }
}
