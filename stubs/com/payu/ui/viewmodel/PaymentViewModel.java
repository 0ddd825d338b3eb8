// Stand-in for PayU UI's payment view model's image LiveData. CallbackHandler writes imageDetails
// and ListenerAdapter writes imageDetailsLiveData; both are kept.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.ImageDetails;

public class PaymentViewModel extends ViewModel {
    public MutableLiveData<ImageDetails> imageDetails = new MutableLiveData<>();
    public MutableLiveData<ImageDetails> imageDetailsLiveData = new MutableLiveData<>();
}
