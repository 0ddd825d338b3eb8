// Stand-in for PayU CheckoutPro's analytics event outcomes.
package com.payu.checkoutpro.utils;

public enum AnalyticsStatus {
    Failure, Success
}
