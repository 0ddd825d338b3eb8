// Stand-in for the PayU UPI SDK's payment flow state: the host activity and the payment config.
package com.payu.upisdk.upi;

import com.payu.upisdk.bean.UpiConfig;

public class UpiSdkImplementation {
    public androidx.fragment.app.FragmentActivity activity;
    public UpiConfig paymentParams;
}
