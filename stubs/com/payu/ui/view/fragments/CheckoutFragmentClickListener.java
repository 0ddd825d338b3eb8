// Stand-in for PayU UI's merged click listener of the checkout fragment, built with the fragment
// and a kind; the PayU screens a click opens do not exist here.
package com.payu.ui.view.fragments;

import android.view.View;

public final class CheckoutFragmentClickListener implements View.OnClickListener {
    public CheckoutFragmentClickListener(PaymentOptionsFragment fragment, int kind) {
        // The arguments are not read.
    }

    @Override
    public void onClick(View view) {
    }
}
