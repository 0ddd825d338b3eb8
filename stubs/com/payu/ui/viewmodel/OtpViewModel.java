// Stand-in for PayU UI's OTP screen view model.
package com.payu.ui.viewmodel;

import android.os.CountDownTimer;
import android.text.Editable;

public class OtpViewModel {
    public String tag = "OtpViewModel";
    public ValueHolder<Editable> otpText = new ValueHolder<>();
    public ValueHolder<Integer> otpStatus = new ValueHolder<>();
    public CountDownTimer countDownTimer;
}
