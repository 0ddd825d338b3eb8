// Stand-in for PayU UI's offer validation outcome callback (the fragments' validate-offer listener).
package com.payu.ui.model.listeners;

public interface OnValidateOfferListener {
    void onValidateOfferResponse(boolean isValid);
}
