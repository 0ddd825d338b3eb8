// Stand-in for PayU UI's data of the OLW status sheet: texts, icon, colour, delay, outcome, option and follow-up.
package com.payu.ui.model.models;

import com.payu.base.models.OlwPaymentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SimpleStatusBottomSheetData {
    public String title;
    public String subTitle;
    public int iconRes;
    public int backgroundColorRes;
    public int delayMillis;
    public boolean isSetMPinSuccess;
    public OlwPaymentOption paymentOption;
    public Function0<Unit> postDelayAction;

    public SimpleStatusBottomSheetData(String title, String subTitle, int iconRes, int backgroundColorRes,
            int delayMillis, boolean isSetMPinSuccess, OlwPaymentOption paymentOption,
            Function0<Unit> postDelayAction) {
        this.title = title;
        this.subTitle = subTitle;
        this.iconRes = iconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.delayMillis = delayMillis;
        this.isSetMPinSuccess = isSetMPinSuccess;
        this.paymentOption = paymentOption;
        this.postDelayAction = postDelayAction;
    }
}
