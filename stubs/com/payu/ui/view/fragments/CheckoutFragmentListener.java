// Stand-in for PayU UI's merged bottom-sheet validation listener of the checkout fragment, built
// with the fragment and a kind; the PayU flow it continues does not exist here.
package com.payu.ui.view.fragments;

import com.payu.ui.model.listeners.ValidateResultListener;

public final class CheckoutFragmentListener implements ValidateResultListener {
    public CheckoutFragmentListener(PaymentOptionsFragment fragment, int kind) {
        // The arguments are not read.
    }

    @Override
    public void onValidateResultListener(boolean isValid) {
    }
}
