// Stand-in for PayU OTP Assist's payment status check. The OTP Assist service can't be reached here,
// so a check sends nothing.
package com.payu.otpassist.apis;

import java.util.TimerTask;

public class PaymentStatusTask extends TimerTask {
    @Override
    public void run() {
    }
}
