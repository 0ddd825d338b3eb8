// Stand-in for PayU UI's filter of payment modes by the selected offer; no offer rules reach it
// here, so every mode passes.
package com.payu.ui.model.managers;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public final class OfferFilterManager {
    public static ArrayList<PaymentMode> filterPaymentMode(Object offerInfo, ArrayList<PaymentMode> paymentModes) {
        return paymentModes == null ? new ArrayList<>() : new ArrayList<>(paymentModes);
    }
}
