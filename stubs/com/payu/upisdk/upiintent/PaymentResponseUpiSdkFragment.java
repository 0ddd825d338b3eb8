// Stand-in for the PayU UPI SDK's payment response screen, which gets the socket verification events.
// The screen is not here, so the events change nothing.
package com.payu.upisdk.upiintent;

public class PaymentResponseUpiSdkFragment {
    public void errorReceived(int resultCode, String resultMessage) {
    }

    public void getSocketResult(String status, String txnid, String paymentType, boolean isVerified) {
    }

    public void onSocketCreated() {
    }

    public void transactionCancelled() {
    }
}
