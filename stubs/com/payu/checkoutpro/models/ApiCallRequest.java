// Stand-in for PayU CheckoutPro's generic OLW API request.
package com.payu.checkoutpro.models;

import com.payu.base.models.PayUPaymentParams;
import com.payu.paymentparamhelper.PaymentParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ApiCallRequest {
    public ApiCallRequest(String deviceId, String flow, String first, String second, String third,
            PaymentParams params, PayUPaymentParams payUPaymentParams, Function1<Object, Unit> callback) {
    }
}
