// Stand-in for PayU UI's OTP-assist UI helper type (obfuscated k); only held by OtpAssistViewModel.
package com.payu.ui;

public class k {
}
