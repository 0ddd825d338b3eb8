// Stand-in for PayU CheckoutPro's quick-options state: the current list and the selected Sodexo option.
package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.PaymentModeResponse;

import java.util.ArrayList;

public final class QuickOptionsStore {
    public static ArrayList<PaymentMode> quickOptionsList;
    public static SodexoCardOption selectedSodexoOption = new SodexoCardOption();

    // A SODEXO mode holding one new card option; the response's card details are not read here.
    public static PaymentMode buildSodexoMode(PaymentModeResponse response) {
        PaymentMode mode = new PaymentMode();
        mode.type = PaymentType.SODEXO;
        mode.optionDetail = new ArrayList<PaymentOption>();
        mode.optionDetail.add(new SodexoCardOption());
        return mode;
    }
}
