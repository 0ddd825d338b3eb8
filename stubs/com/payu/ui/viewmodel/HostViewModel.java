// Stand-in for PayU UI's host view model: the message events its screens observe.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HostViewModel extends ViewModel {
    public MutableLiveData<String> eventLiveData = new MutableLiveData<>();
}
