// Stand-in for PayU CheckoutPro's shared hash builder holder.
package com.payu.checkoutpro.utils;

import com.payu.india.Model.HashBuilder;

public final class CommonUtils {
    public static HashBuilder hashBuilder;
}
