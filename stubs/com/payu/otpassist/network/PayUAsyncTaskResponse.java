// Stand-in for PayU OTP Assist's network response callback.
package com.payu.otpassist.network;

public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String type, String response, okhttp3.n payUNetworkResponse, int code);
}
