// Stand-in for PayU UI's global-vault / OLW view model: the LiveData, timers and state its
// callbacks read and write.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.OfferInfo;

public class GlobalVaultViewModel extends ViewModel {
    public String TAG = "GlobalVaultViewModel";
    public String logTag = "GlobalVaultViewModel";
    public Application appContext;
    public Context context;
    public String phoneNumber;
    public OfferInfo globalVaultOfferInfo;
    public MutableLiveData<Boolean> showLoader = new MutableLiveData<>();
    public MutableLiveData<Object> bottomSheetEvent = new MutableLiveData<>();
    public MutableLiveData<String> mpinError = new MutableLiveData<>();
    public MutableLiveData<String> otpError = new MutableLiveData<>();
    public MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isOtpSent = new MutableLiveData<>();
    public MutableLiveData<Integer> secondsRemaining = new MutableLiveData<>();
    public MutableLiveData<Integer> resendOtpTimerValue = new MutableLiveData<>();
    public CountDownTimer reSendOtpTimer;
    public CountDownTimer loaderTimer;

    public GlobalVaultViewModel(Application application) {
        this.appContext = application;
        this.context = application;
    }

    public String mobileNumber() {
        return phoneNumber;
    }

    // Resets the global-vault state parts named by the mask; that state is PayU screen state
    // that does not exist here.
    public static void resetGlobalVaultState(GlobalVaultViewModel viewModel, int mask) {
    }
}
