// Stand-in for PayU OTP Assist's payment status polling state: the timer and who gets the answers.
package com.payu.otpassist.apis;

import com.payu.otpassist.network.PayUAsyncTaskResponse;

import java.util.Timer;

public final class PaymentStatusPoller {
    public static PayUAsyncTaskResponse listener;
    public static Timer timer;

    public static void stopPolling() {
        Timer running = timer;
        if (running != null) {
            running.cancel();
        }
        timer = null;
    }
}
