// Stand-in for PayU CheckoutPro's API layer over the PayU biz SDK. No PayU service is reachable
// here, so the calls that would go to it do nothing.
package com.payu.checkoutpro.layers;

import android.content.Context;

import com.payu.base.models.BaseApiLayer;
import com.payu.checkoutpro.models.ApiCallRequest;
import com.payu.checkoutpro.models.CheckoutSession;
import com.payu.paymentparamhelper.PaymentParams;

public class PayUbizApiLayer extends BaseApiLayer {
    public Context context;
    public PaymentParams payuBizparams;
    public CheckoutSession checkoutSession;

    public void executeApiCall(Object request) {
    }

    public void makeApiCall(ApiCallRequest request) {
    }
}
