// Stand-in for PayU UI's send-OTP resend countdown: posts the seconds left, then 0.
package com.payu.ui.viewmodel;

import android.os.CountDownTimer;

public final class ReSendOtpTimer extends CountDownTimer {
    // Length of this stand-in's countdown.
    private static final long DURATION_MS = 30_000L;
    public final GlobalVaultViewModel viewModel;

    public ReSendOtpTimer(GlobalVaultViewModel viewModel, int kind) {
        super(DURATION_MS, 1_000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        viewModel.secondsRemaining.setValue((int) (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        viewModel.secondsRemaining.setValue(0);
    }
}
