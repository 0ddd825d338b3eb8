// Stand-in for PayU OTP Assist's OTP receiver bound to its view model.
package com.payu.otpassist.viewmodel;

public class OtpReceiver {
    public OtpReceiver(OtpAssistViewModel viewModel) {
        // The argument is not read.
    }
}
