// Stand-in for PayU UI's payment option view model, holding the option's icon.
package com.payu.ui.viewmodel;

import com.payu.base.models.ImageDetails;

public class PaymentOptionViewModel {
    public ValueHolder<ImageDetails> iconDetails = new ValueHolder<>();
}
