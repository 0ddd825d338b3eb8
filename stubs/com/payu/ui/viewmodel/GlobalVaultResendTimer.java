// Stand-in for PayU UI's global-vault resend-OTP countdown: posts the seconds left, then 0.
package com.payu.ui.viewmodel;

import android.os.CountDownTimer;

public final class GlobalVaultResendTimer extends CountDownTimer {
    // Length of this stand-in's countdown.
    private static final long DURATION_MS = 30_000L;
    public final GlobalVaultViewModel viewModel;

    public GlobalVaultResendTimer(GlobalVaultViewModel viewModel, int kind) {
        super(DURATION_MS, 1_000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        viewModel.resendOtpTimerValue.setValue((int) (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        viewModel.resendOtpTimerValue.setValue(0);
    }
}
