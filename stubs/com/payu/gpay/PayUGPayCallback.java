// Stand-in for PayU GPay's merchant callback (the type GpayConfig.getPayUGPayCallback returns).
package com.payu.gpay;

public interface PayUGPayCallback {
    void onGpayErrorReceived(int errorCode, String message);
}
