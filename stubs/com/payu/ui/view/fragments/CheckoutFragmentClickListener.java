// Stand-in for PayU UI's merged click listener of the checkout fragment, built with the fragment
// and a kind; the PayU screens a click opens do not exist here.
package com.payu.ui.view.fragments;

import android.view.View;

public final class CheckoutFragmentClickListener implements View.OnClickListener {
    public final CheckoutFragment2 fragment;
    public final int kind;

    public CheckoutFragmentClickListener(CheckoutFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
