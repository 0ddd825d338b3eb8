// Stand-in for PayU's merged countdown timer; kind 2 is the OLW OTP resend countdown. What it does
// on each tick and at the end is not known here, so ticking changes nothing.
package com.payu.gpay.intent;

import android.os.CountDownTimer;

public class GPayCountdownTimer extends CountDownTimer {
    public final int kind;

    public GPayCountdownTimer(Object owner, long millisInFuture, int kind) {
        super(millisInFuture, 1000L);
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
