// Stand-in for PayU UI's payment result view model: the response and payment id; the result
// screen its status drives does not exist here.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.ui.model.models.PaymentStatus;

public class PaymentResultViewModel extends ViewModel {
    public Object paymentResponse;
    public MutableLiveData<String> paymentId = new MutableLiveData<>();

    public void updatePaymentStatus(PaymentStatus status) {
    }
}
