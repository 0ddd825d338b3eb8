// Stand-in for PayU CheckoutPro's parser helpers; a payment type's code is its name.
package com.payu.checkoutpro.parser;

import com.payu.assetprovider.PaymentTypes;

public final class ParserUtils {
    public static String getPaymentCode(PaymentTypes type) {
        return type.name();
    }
}
