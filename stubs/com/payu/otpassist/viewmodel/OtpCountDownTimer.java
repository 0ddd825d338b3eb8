// Stand-in for PayU OTP Assist's merged countdown timer (kind 1 OTP read, 2 payment timeout,
// 3 OTP submit). What each kind does on a tick or at the end is not known here, so ticking changes
// nothing. The kinds built without a duration count down a minute.
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

public class OtpCountDownTimer extends CountDownTimer {
    public OtpCountDownTimer(OtpAssistViewModel viewModel, int kind) {
        this(viewModel, 60000L, kind);
    }

    public OtpCountDownTimer(OtpAssistViewModel viewModel, long millisInFuture, int kind) {
        super(millisInFuture, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
