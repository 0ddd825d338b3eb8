// Stand-in for PayU UI's OTP-assist UI helper type; only held by OtpAssistViewModel.
package com.payu.ui;

public class OtpAssistUiHelper {
}
