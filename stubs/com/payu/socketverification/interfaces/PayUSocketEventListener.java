// Stand-in for the PayU socket verification's event listener.
package com.payu.socketverification.interfaces;

public interface PayUSocketEventListener {
    void errorReceived(int resultCode, String resultMessage);

    void getSocketResult(String status, String txnid, String paymentType, boolean isVerified);

    void onSocketCreated();

    void transactionCancelled();
}
