// Stand-in for PayU GPay's configuration singleton.
package com.payu.gpay.utils;

import com.payu.gpay.PayUGPayCallback;

public enum GpayConfig {
    SINGLETON;

    public c paymentTypeForMerchant;
    public PayUGPayCallback payUGPayCallback;

    public c getPaymentTypeForMerchant() {
        return paymentTypeForMerchant;
    }

    public PayUGPayCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }
}
