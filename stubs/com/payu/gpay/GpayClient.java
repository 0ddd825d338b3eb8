// Stand-in for PayU GPay's client state. Google Pay can't be reached here, so starting a payment or
// falling back from in-app does nothing. isUpi / isCard: -1 not yet known, 1 ready, 0 not ready.
package com.payu.gpay;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;

public class GpayClient {
    public Context context;
    public BaseAnalytics analytics;
    public String merchantKey;
    // The payment post data handed to Google Pay.
    public String gpayAppData;
    public boolean isReadyToPay;
    public int isUpi = -1;
    public int isCard = -1;

    public void startPayment(String gpayAppData, GpayPaymentMode mode, PayUGPayCallback callback) {
    }

    public void handleInAppUnavailable() {
    }
}
