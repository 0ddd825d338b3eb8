// Stand-in for PayU OTP Assist's OTP receiver bound to its view model.
package com.payu.otpassist.viewmodel;

public class OtpReceiver {
    public final OtpAssistViewModel viewModel;

    public OtpReceiver(OtpAssistViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
