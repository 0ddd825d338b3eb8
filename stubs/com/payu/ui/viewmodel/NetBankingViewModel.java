// Stand-in for PayU UI's bank/UPI/EMI list view model: the option list and list state. Reloading
// and selection act on PayU screens that do not exist here.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;

public class NetBankingViewModel extends ViewModel {
    public ArrayList<PaymentOption> paymentOptionList;
    public MutableLiveData<Boolean> isAddCardRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAddCardAllowed = new MutableLiveData<>();
    public MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> progressEvent = new MutableLiveData<>();

    public void onPaymentOptionsUpdated(PaymentType paymentType) {
    }

    public void updateSelection(PaymentOption option) {
    }

    public void clearSelection() {
    }

    public void reloadPaymentOptions(PaymentType paymentType) {
    }
}
