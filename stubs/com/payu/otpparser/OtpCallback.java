// Stand-in for the PayU OTP parser's SMS listener callback.
package com.payu.otpparser;

public interface OtpCallback {
    void onOtpReceived(String otp);

    void onUserDenied();
}
