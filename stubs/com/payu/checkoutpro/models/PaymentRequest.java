// Stand-in for PayU CheckoutPro's payment request: the selected option and the params it fills.
// Finishing an option keeps it and gives the filled params as the payload.
package com.payu.checkoutpro.models;

import com.payu.base.models.CardOption;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.paymentparamhelper.PaymentParams;

public class PaymentRequest {
    public String logTag = "PaymentRequest";
    public PayUbizApiLayer apiLayer;
    public PaymentParams paymentParams;
    public PaymentType paymentType;
    public PaymentOption paymentOption;
    // Name of the hash this payment needs.
    public String hashName;

    public String hashKey() {
        return hashName;
    }

    public Object finishOption(PaymentOption option) {
        paymentOption = option;
        return paymentParams;
    }

    public Object buildOptionHash(PaymentOption option, String hash) {
        paymentParams.hash = hash;
        return finishOption(option);
    }

    public Object buildCardOptionHash(CardOption option, String hash) {
        paymentParams.hash = hash;
        return finishOption(option);
    }

    // The mandate details are not mapped here; the caller sets the card fields it needs.
    public static com.payu.paymentparamhelper.siparams.b toSiParams(PayUSIParams params) {
        return new com.payu.paymentparamhelper.siparams.b(0);
    }
}
