// Stand-in for PayU CheckoutPro's handler that owns the analytics uploader.
package com.payu.checkoutpro.handlers;

public class AnalyticsHandler {
    public Object analytics;

    public AnalyticsHandler(Object analytics) {
        this.analytics = analytics;
    }
}
