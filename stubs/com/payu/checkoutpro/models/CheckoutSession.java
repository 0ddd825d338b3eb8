// Stand-in for PayU CheckoutPro's checkout-session API request; it keeps the callback that gets
// the session response.
package com.payu.checkoutpro.models;

import android.content.Context;

import com.payu.base.models.PayUPaymentParams;
import com.payu.paymentparamhelper.PaymentParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CheckoutSession {
    public Function1<Object, Unit> sessionResponse;

    public CheckoutSession(Context context, PaymentParams params, PayUPaymentParams payUPaymentParams,
            HashMap<?, ?> sessionParams, Function1<Object, Unit> sessionResponse) {
        this.sessionResponse = sessionResponse;
    }
}
