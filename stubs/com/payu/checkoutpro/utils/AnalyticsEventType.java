// Stand-in for PayU CheckoutPro's analytics event types.
package com.payu.checkoutpro.utils;

public enum AnalyticsEventType {
    Error, Info
}
