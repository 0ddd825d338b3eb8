// Stand-in for the PayU payment-related-details answer (result of the call, closed loop wallet).
package com.payu.india.Model;

import com.payu.paymentparamhelper.PostData;

public class PaymentModeResponse {
    public PostData postData;
    public ClosedLoopWalletInfo closedLoopWalletInfo;

    public static class ClosedLoopWalletInfo {
        public String balance;
    }
}
