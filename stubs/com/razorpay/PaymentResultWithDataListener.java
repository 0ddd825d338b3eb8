// Stand-in for Razorpay checkout's result listener.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int errorCode, String response, PaymentData paymentData);
}
