// Stand-in for the PayU UPI SDK's payment configuration; only the payment type is kept here, and
// nothing is read from a parcel.
package com.payu.upisdk.bean;

import android.os.Parcel;

public class UpiConfig {
    public String paymentType;

    public UpiConfig(Parcel parcel) {
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
