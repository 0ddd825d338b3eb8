// Stand-in for PayU UI's OLW (wallet) view model: OTP state and error message. Proceeding with a
// wallet starts PayU flows that do not exist here.
package com.payu.ui.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.OlwPaymentOption;

public class OlwViewModel extends ViewModel {
    public CountDownTimer countDownTimer;
    public MutableLiveData<Boolean> otpSent = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    // Shows the message; closing the PayU tab is not possible here.
    public void showErrorAndClose(OlwPaymentOption option, String message, String closingMessage) {
        errorMessage.setValue(message);
    }

    public void proceedWithOption(OlwPaymentOption option) {
    }

    public void handleInsufficientBalance(OlwPaymentOption option, boolean fromMpinFlow) {
    }
}
