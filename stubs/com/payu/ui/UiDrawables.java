// Stand-in for PayU UI's static copies of its R.drawable ids.
package com.payu.ui;

public final class UiDrawables {
    public static int payu_add_icon = R.drawable.payu_add_icon;
    public static int payu_all_currencies = R.drawable.payu_all_currencies;
    public static int payu_upi = R.drawable.payu_upi;
    public static int verification = R.drawable.verification;
}
