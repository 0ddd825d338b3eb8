// Stand-in for PayU GPay's payment modes.
package com.payu.gpay;

public enum GpayPaymentMode {
    IN_APP, CARD
}
