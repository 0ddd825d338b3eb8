// Stand-in for PayU OTP Assist's network caller. The OTP Assist service can't be reached here, so no
// request is sent and no response comes back.
package com.payu.otpassist.network;

public class PayUNetworkHandler {
    public void executeApi(PayUNetworkData data, PayUAsyncTaskResponse response) {
    }

    public void cancel() {
    }
}
