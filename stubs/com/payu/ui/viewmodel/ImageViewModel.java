// Stand-in for PayU UI's view model holding a fetched image.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.ImageDetails;

public class ImageViewModel extends ViewModel {
    public MutableLiveData<ImageDetails> imageDetails = new MutableLiveData<>();
}
