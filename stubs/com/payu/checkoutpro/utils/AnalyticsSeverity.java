// Stand-in for PayU CheckoutPro's analytics event severities.
package com.payu.checkoutpro.utils;

public enum AnalyticsSeverity {
    High, Low
}
